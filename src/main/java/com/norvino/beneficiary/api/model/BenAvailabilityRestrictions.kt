package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

/** Night limits of a day; zero or less means no limit. */
@Serializable
data class BenAvailabilityRestrictions(
    val minimumNights: Int = 0,
    val maximumNights: Int = 0,
)
