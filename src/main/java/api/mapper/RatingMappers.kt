/*
 * Maps activity ratings into rating summaries with rounded averages.
 */
package api.mapper

import com.norvino.beneficiary.api.model.ActivityRatings

import java.math.BigDecimal

import numbers.roundRating
import reviews.RatingSummary

internal fun ActivityRatings.toRatings(): List<RatingSummary> {
    // starSummary goes through its toString form into BigDecimal, so roundRating starts from the
    // value as printed.
    return this.data.map { rating ->
        RatingSummary(
            averageRating = roundRating(BigDecimal(rating.starSummary.toString())).toFloat(),
            ratingType = rating.label
        )
    }
}
