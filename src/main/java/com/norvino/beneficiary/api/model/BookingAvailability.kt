/*
 * Serializable availability of one experience; all four fields are required when decoding.
 */
package com.norvino.beneficiary.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BookingAvailability(
    val experience: BaseIdentity,
    val availabilities: List<Availability>,
    val instantBooking: Boolean,
    val minimumBookingDuration: Int,
)
