package app.calendar

import model.PriceValue
import org.threeten.bp.LocalDate

/** A day of the calendar: whether it can be picked, and its price. */
data class AvailabilityDay(val date: LocalDate, val isAvailable: Boolean, val price: PriceValue?) {

    companion object {
        /** A day whose availability is not known: it can be picked, with no price. */
        fun notLoaded(date: LocalDate) = AvailabilityDay(date, isAvailable = true, price = null)

        fun unavailable(date: LocalDate) = AvailabilityDay(date, isAvailable = false, price = null)
    }
}
