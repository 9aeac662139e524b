/*
 * Serializable status and price for one date, with optional extras.
 */
package com.norvino.beneficiary.api.model

import datetime.CalendarDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * CalendarDate can be decoded only if its contextual serializer is registered.
 */
@Serializable
data class Availability(
    val date: @Contextual CalendarDate,
    val status: String,
    val price: Price,
    val selectableStatus: String? = null,
    val restrictions: BenAvailabilityRestrictions? = null,
)
