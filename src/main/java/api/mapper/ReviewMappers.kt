/*
 * Builds a ReviewPage from a reviews response, turning each review into a UserReview.
 */
package api.mapper

import com.norvino.beneficiary.api.model.ActivityReviews
import com.norvino.beneficiary.core.utils.isRecommended

import domain.ReviewMetadata
import domain.ReviewPage
import domain.ReviewSettings

import reviews.UserReview

/**
 * page and limit both take the number of reviews in this response, while total comes from paging,
 * so 10 reviews give page 10 and limit 10.
 */
internal fun ActivityReviews.toReviews() = ReviewPage(
    metadata = ReviewMetadata(
        locale = ReviewSettings.Locale.DEFAULT,
        page = data.size,
        limit = data.size,
        total = paging.totalCount
    ),
    reviews = data.map { review ->
        UserReview(
            rating = review.rating.toFloat(),
            date = review.date,
            authorName = review.author,
            comment = review.comment,
            beneficiaryRecommended = isRecommended(review.recommended)
        )
    }
)
