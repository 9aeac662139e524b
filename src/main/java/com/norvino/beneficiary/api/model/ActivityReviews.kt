/*
 * A page of review data plus paging.totalCount. A review's recommended flag may be absent and then
 * decodes as null.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityReviews(
    val data: List<ActivityReview>,
    val paging: Paging,
)

@Serializable
data class ActivityReview(
    val rating: Double,
    val date: String,
    val author: String,
    val comment: String,
    val recommended: Boolean? = null,
)

@Serializable
data class Paging(
    val totalCount: Int,
)
