package model

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * The dates of a stay, [start] to [end] inclusive. A range whose end equals its start is start-only: its end
 * is not picked yet.
 */
data class DateRange(val start: LocalDate, val end: LocalDate) {

    val isComplete: Boolean get() = end.isAfter(start)
    val hasEnd: Boolean get() = isComplete
    val isOpenEnded: Boolean get() = !isComplete
    val isSingleDate: Boolean get() = end == start
    fun isStartOnly(): Boolean = isOpenEnded

    val selectedDate: LocalDate get() = start
    val endDate: LocalDate get() = end

    /** Every date from start to end, both included. */
    val dates: List<LocalDate> get() = (0..maxOf(nights, 0)).map { start.plusDays(it.toLong()) }

    /** The nights between start and end. */
    val nights: Int get() = ChronoUnit.DAYS.between(start, end).toInt()
    val nightCount: Int get() = nights
    fun lengthInDays(): Int = nights

    /** The nights of the stay: the picked ones once the end is picked, else the included ones. */
    fun durationInDays(includedNights: Int): Int = if (isComplete) nights else includedNights

    /** The nights past the included ones. */
    fun extraNights(includedNights: Int): Int = maxOf(nights - includedNights, 0)

    fun formatStart(locale: Locale): String = start.format(formatter(locale))
    fun formatEnd(locale: Locale): String = end.format(formatter(locale))

    /** Each date of the range with its index. */
    fun dayMap(): Map<LocalDate, Int> = dates.withIndex().associate { it.value to it.index }

    private fun formatter(locale: Locale) = DateTimeFormatter.ofPattern("d MMM yyyy", locale)
}
