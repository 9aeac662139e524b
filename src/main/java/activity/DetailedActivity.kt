package activity

import activities.ActivityItem
import availability.CalendarAvailability
import model.PriceValue

/** An activity of the backend with its details. */
data class DetailedActivity(
    val id: String,
    val name: String,
    val includedNights: Int,
    val total: PriceValue,
    val destination: String? = null,
    val imageId: String? = null,
    val tripadvisorImages: List<String> = emptyList(),
) {

    /** The activity as its calendar books it: its name, the nights the voucher includes, total and calendar. */
    data class AvailabilityParams(
        val name: String?,
        val includedNights: Int,
        override val total: PriceValue,
        override val startIndex: Int,
        override val availability: CalendarAvailability,
    ) : ActivityItem.BookingActivity {

        fun calendarParams(): CalendarAvailability = availability

        fun quantity(): Int = includedNights

        fun activityName(): String? = name
    }
}
