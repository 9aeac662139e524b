/*
 * Builds review and rating labels that can carry the brand name. Each label pairs a count from
 * CompactCountFormatter with a localized string, fetched anew from the context supplier on each
 * call.
 */
package app.reviews

import android.content.Context
import pp.R
import java.util.Locale

class ReviewLabelFormatter(
    private val localizedContext: () -> Context,
    private val compactCountFormatter: CompactCountFormatter,
) {

    /**
     * Halves the rating, so 8.0 becomes 4.0.
     */
    fun toStars(rating: Float): Float = rating / 2

    fun ratingsLabel(): String = "$BRAND_NAME ${localizedContext().getString(R.string.ratings)}"

    fun formatReviewCount(reviews: Int, showBrand: Boolean): String {
        val label = reviewsLabel(reviews, showBrand)
        // Uses the grouping pattern, so 12345 is printed in full with the locale's grouping
        // separator.
        return "${compactCountFormatter.decimalFormat.format(reviews)} $label"
    }

    fun formatCompactCount(reviews: Int, showBrand: Boolean): String {
        val label = reviewsLabel(reviews, showBrand)
        return "${compactCountFormatter.formatCount(reviews)} $label"
    }

    private fun reviewsLabel(
        reviews: Int,
        showBrand: Boolean
    ) =
        if (reviews > 1) pluralReviewsLabel(brandPrefix(showBrand))
        else singularReviewLabel(brandPrefix(showBrand))

    private fun brandPrefix(showBrand: Boolean) = if (showBrand) "$BRAND_NAME " else ""

    private fun singularReviewLabel(brand: String) = "$brand${localizedContext().getString(R.string.review_android)}"

    /**
     * Only the plural string is lowercased, with Locale.ROOT. The singular keeps its resource
     * casing.
     */
    private fun pluralReviewsLabel(brand: String) = "$brand${localizedContext().getString(R.string.reviews_android).lowercase(
        Locale.ROOT)}"

    companion object {

        private const val BRAND_NAME = "Acme Gifts"
    }
}
