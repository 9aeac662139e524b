package dw

import activity.DetailedActivity
import domain.ExperienceAvailability
import org.threeten.bp.LocalDate
import yw.TripadvisorImages

/** The activities that can be booked, from the backend. */
interface BookingActivitiesRepository {

    suspend fun getActivity(activityId: String): DetailedActivity

    /** The activity's availability for the days [from] to [to]. */
    suspend fun getAvailability(activityId: String, from: LocalDate, to: LocalDate): ExperienceAvailability

    suspend fun getTripadvisorImages(): TripadvisorImages
}
