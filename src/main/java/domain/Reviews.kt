/*
 * A page of user reviews with its locale, page number, limit and total.
 */
package domain

import reviews.UserReview

object ReviewSettings {
    enum class Locale { DEFAULT }
}

data class ReviewMetadata(val locale: ReviewSettings.Locale, val page: Int, val limit: Int, val total: Int)

data class ReviewPage(val metadata: ReviewMetadata, val reviews: List<UserReview>)
