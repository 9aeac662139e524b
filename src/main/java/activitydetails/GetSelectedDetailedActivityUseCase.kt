package activitydetails

import activity.DetailedActivity.AvailabilityParams
import availability.toCalendarAvailability
import com.norvino.beneficiary.booking.activities.calendar.PartnerCalendarFragmentArgs
import dw.BookingActivitiesRepository
import org.threeten.bp.LocalDate
import result.Result

/**
 * The activity of the partner calendar's arguments with its calendar from today on. The nights the voucher
 * includes are in its total, so the nights after them are the first priced ones.
 */
class GetSelectedDetailedActivityUseCase(
    private val args: PartnerCalendarFragmentArgs,
    private val bookingActivitiesRepository: BookingActivitiesRepository,
) {

    suspend operator fun invoke(): Result<AvailabilityParams> = try {
        val activity = bookingActivitiesRepository.getActivity(args.activityId)
        val today = LocalDate.now()
        val availability = bookingActivitiesRepository
            .getAvailability(args.activityId, today, today.plusDays(CALENDAR_DAYS)).toCalendarAvailability()
        Result.Success(AvailabilityParams(activity.name, activity.includedNights, activity.total, activity.includedNights, availability))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        const val CALENDAR_DAYS = 180L
    }
}
