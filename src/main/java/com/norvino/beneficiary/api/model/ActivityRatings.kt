/*
 * Backend model of an activity's ratings: a list of star summaries with labels.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityRatings(
    val data: List<ActivityRating>,
)

@Serializable
data class ActivityRating(
    val starSummary: Double,
    val label: String,
)
