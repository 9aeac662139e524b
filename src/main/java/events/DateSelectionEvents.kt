package events

import analytics.AnalyticsEvent
import org.threeten.bp.LocalDate
import summary.SummaryWidget

/** The partner calendar opened with these dates (legacy calendar). */
data class LegacyDateSelectionEvent(
    val destination: String?, val activityName: String?, val arrivalDate: LocalDate?, val departureDate: LocalDate?,
    val nights: Int, val durationInDays: Int?, val status: String?, val totalPrice: String,
) : AnalyticsEvent

/** The partner calendar opened with these dates. */
data class DateSelectionEvent(
    val destination: String?, val activityName: String?, val arrivalDate: LocalDate?, val departureDate: LocalDate?,
    val nights: Int, val durationInDays: Int?, val status: String?, val totalPrice: String,
) : AnalyticsEvent

/** The dates were applied. */
data class ApplyDateSelectionEvent(
    val destination: String?, val activityName: String?, val arrivalDate: LocalDate?, val departureDate: LocalDate?,
    val nights: Int, val durationInDays: Int?, val status: String?, val totalPrice: String,
) : AnalyticsEvent

/** A check-in date was picked. */
data class DateRangeSelectedEvent(
    val destination: String?, val activityName: String?, val arrivalDate: LocalDate?, val departureDate: LocalDate?,
    val nights: Int, val durationInDays: Int?, val status: String?, val totalPrice: String, val legacyCalendar: Boolean,
) : AnalyticsEvent

/** A check-out date was picked. */
data class DateRangeEndSelectedEvent(
    val destination: String?, val activityName: String?, val arrivalDate: LocalDate?, val departureDate: LocalDate?,
    val nights: Int, val durationInDays: Int?, val status: String?, val totalPrice: String,
    val pricesFetchedOnFirstSelection: Boolean, val summaryWidget: SummaryWidget,
) : AnalyticsEvent
