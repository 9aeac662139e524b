package domain

import datetime.CalendarDate
import model.PriceValue

/** A day of an experience's availability, as the backend gives it. */
data class AvailabilityDay(
    val date: CalendarDate,
    val status: Status,
    val price: PriceValue,
    val selectableByBeneficiary: Status,
    val restrictions: AvailabilityRestrictions?,
) {
    enum class Status {
        AVAILABLE, ON_REQUEST, UNAVAILABLE, UNKNOWN;

        companion object {
            /** The status of that name, whatever its case; UNKNOWN for none or another. */
            fun from(value: String?): Status = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}

/** Night limits; null is no limit. */
data class AvailabilityRestrictions(val minNights: Int?, val maxNights: Int?)

data class ExperienceAvailability(
    val experienceId: String,
    val availabilities: List<AvailabilityDay>,
    val instantBooking: Boolean,
    val minimumBookingDuration: Int,
)
