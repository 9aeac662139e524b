/*
 * Maps remote experience and bedbank models into booking types: session and option fields form a
 * BookingReference, and each experience becomes an ExperienceSummary.
 */
package api.mapper

import com.norvino.beneficiary.api.model.BedbankData
import com.norvino.beneficiary.api.model.ExperienceWithCancellationPolicy

import booking.BookingReference
import booking.ExperienceSummary

internal fun BedbankData.toBookingReference() = BookingReference(
    sessionId = sessionId,
    optionRateSessionId = optionId,
    optionRateSignature = optionHash
)

/**
 * categories holds one name per component, in order, with duplicates kept.
 */
internal fun ExperienceWithCancellationPolicy.toExperienceSummary() = ExperienceSummary(
    id = id,
    categories = components.map { it.name },
    isFreeCancellation = isCancellable,
    freeCancellationForDays = cancellationPolicyDays
)

internal fun List<ExperienceWithCancellationPolicy>.toExperienceSummaries(): List<ExperienceSummary> {
    return this.map { experience ->
        experience.toExperienceSummary()
    }
}
