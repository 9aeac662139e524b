/*
 * Maps a universe to its landing background drawable id, defaulting to the stay background.
 */
package landing

import ux.Universe

object LandingBackgrounds {
    /**
     * Null and any unlisted universe both take the else branch.
     */
    fun backgroundFor(universe: Universe?): Int =
        when (universe) {
            Universe.ADVENTURE -> resources.DrawableIds.landing_adventure_background
            Universe.GASTRONOMY -> resources.DrawableIds.landing_gastronomy_background
            Universe.WELLNESS -> resources.DrawableIds.landing_wellness_background
            else -> resources.DrawableIds.landing_stay_background
        }
}
