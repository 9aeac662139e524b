package activities

import availability.CalendarAvailability
import model.PriceValue

sealed interface ActivityItem {

    /** An activity that is booked for dates: its calendar, the total before extra nights, the first priced night. */
    interface BookingActivity : ActivityItem {
        val total: PriceValue
        val startIndex: Int
        val availability: CalendarAvailability
    }
}
