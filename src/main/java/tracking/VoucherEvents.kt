package tracking

import analytics.AnalyticsEvent

/** A voucher was picked for a search, with the search's first date (ISO) if any. */
data class VoucherSelectedEvent(val voucherCode: String, val startDate: String?) : AnalyticsEvent

/** The search dates of a voucher were saved. */
data class VoucherConfirmedEvent(val voucherCode: String?, val startDate: String?) : AnalyticsEvent
