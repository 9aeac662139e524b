/*
 * Exposes drawable ids as static constants, so code can name drawables through DrawableIds. R has
 * no import here, so it resolves to the R class of the resources package itself, the same
 * resources.R that InfoBox.kt imports for its colours and strings.
 */
package resources;

/** The app's drawables that its code names. */
public final class DrawableIds {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private DrawableIds() {}

    /**
     * The voucher list shows this drawable while a box thumbnail loads.
     */
    public static final int ic_box_placeholder = R.drawable.ic_box_placeholder;
    public static final int ic_warning_error = R.drawable.ic_warning_error;
    public static final int ic_more_dots = R.drawable.ic_more_dots;
    public static final int ic_dots = R.drawable.ic_dots;
    public static final int ic_close = R.drawable.ic_close;
    public static final int cancel = R.drawable.cancel;
    public static final int ic_extranights = R.drawable.ic_extranights;
    public static final int landing_adventure_background = R.drawable.landing_adventure_background;
    public static final int landing_gastronomy_background = R.drawable.landing_gastronomy_background;
    public static final int landing_wellness_background = R.drawable.landing_wellness_background;
    public static final int landing_stay_background = R.drawable.landing_stay_background;
}
