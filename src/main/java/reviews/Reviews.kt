/*
 * Plain value holders for review data: an overall rating summary and one user's review.
 */
package reviews

data class RatingSummary(val averageRating: Float, val ratingType: String)

data class UserReview(
    val rating: Float,
    val date: String,
    val authorName: String,
    val comment: String,
    val beneficiaryRecommended: Boolean,
)
