package com.norvino.beneficiary.data.search

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.DateRange
import org.threeten.bp.LocalDate

/**
 * The dates of the booking search, kept on the device: the dates being picked, and the ones last saved
 * (when a calendar opened or applied), which a reset goes back to.
 */
class SearchCriteriaStore(private val preferences: SharedPreferences) {

    private val current = MutableStateFlow(read(START, END))
    val dates: StateFlow<DateRange?> = current

    fun setDates(dateRange: DateRange?) {
        write(START, END, dateRange)
        current.value = dateRange
    }

    fun save() = write(SAVED_START, SAVED_END, current.value)

    fun reset() = setDates(read(SAVED_START, SAVED_END))

    private fun read(start: String, end: String): DateRange? {
        val from = preferences.getString(start, null) ?: return null
        return DateRange(LocalDate.parse(from), LocalDate.parse(preferences.getString(end, from)))
    }

    private fun write(start: String, end: String, dateRange: DateRange?) = preferences.edit()
        .putString(start, dateRange?.start?.toString())
        .putString(end, dateRange?.end?.toString())
        .apply()

    private companion object {
        const val START = "search_start"
        const val END = "search_end"
        const val SAVED_START = "saved_search_start"
        const val SAVED_END = "saved_search_end"
    }
}
