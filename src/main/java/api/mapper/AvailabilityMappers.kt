/*
 * Converts the remote API's availability models into domain types. A booking response becomes an
 * ExperienceAvailability, and its day list is mapped entry by entry, with each day's price and
 * optional restrictions passed through separate helpers.
 */
package api.mapper

import com.norvino.beneficiary.api.model.Availability
import com.norvino.beneficiary.api.model.BenAvailabilityRestrictions
import com.norvino.beneficiary.api.model.BookingAvailability

import domain.AvailabilityDay
import domain.AvailabilityRestrictions
import domain.ExperienceAvailability

import pricing.mapPrice

/**
 * Output keeps the input's order and length. Both status and selectableByBeneficiary go through
 * AvailabilityDay.Status.from, but from different source fields, and a null restrictions stays
 * null.
 */
internal fun List<Availability>.toAvailabilities(): List<AvailabilityDay> {
    return this.map { availability ->
        AvailabilityDay(
            date = availability.date,
            status = AvailabilityDay.Status.from(availability.status),
            price = mapPrice(availability.price),
            selectableByBeneficiary = AvailabilityDay.Status.from(availability.selectableStatus),
            restrictions = availability.restrictions?.toRestrictions()
        )
    }
}

internal fun BookingAvailability.toBookingAvailability(): ExperienceAvailability {
    return ExperienceAvailability(
        experienceId = experience.id,
        availabilities = availabilities.toAvailabilities(),
        instantBooking = this.instantBooking,
        minimumBookingDuration = this.minimumBookingDuration
    )
}

// Night limits of zero or less are mapped to no limit
internal fun BenAvailabilityRestrictions.toRestrictions(): AvailabilityRestrictions {
    return AvailabilityRestrictions(
        minNights = this.minimumNights.takeIf { it > 0 },
        maxNights = this.maximumNights.takeIf { it > 0 }
    )
}
