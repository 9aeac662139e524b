package availability

import model.PriceValue
import org.threeten.bp.LocalDate

/** The days of an activity's calendar, as the partner calendar books them. */
data class CalendarAvailability(val days: List<CalendarDay>) {

    fun getDailyAvailabilities(): List<CalendarDay> = days

    fun getDailyAvailability(date: LocalDate?): CalendarDay? = days.firstOrNull { it.date == date }
}

/**
 * A day of an activity's calendar. Its two sides say how a stay over it books: [Selection.Range] at once,
 * [Selection.Start] on request, [Selection.End] not at all.
 */
data class CalendarDay(
    val date: LocalDate,
    val isAvailable: Boolean,
    val price: PriceValue = PriceValue(),
    val selectionStart: Selection? = null,
    val selectionEnd: Selection? = null,
    val productAvailability: ProductAvailability? = null,
) {
    /** The stricter of the two sides; null when neither is known. */
    val selection: Selection? get() = listOfNotNull(selectionStart, selectionEnd).maxByOrNull { it.ordinal }

    enum class Selection { Range, Start, End }
}

/** The stay limits that a start day sets; null is no limit. */
class ProductAvailability(private val minNights: Int?, private val maxNights: Int?) {

    fun getMinDuration(): Int? = minNights

    fun getMaxDuration(): Int? = maxNights
}
