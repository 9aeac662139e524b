package booking

/** What a bedbank needs to book the option that was offered. */
data class BookingReference(val sessionId: String, val optionRateSessionId: String, val optionRateSignature: String)

data class ExperienceSummary(
    val id: String,
    val categories: List<String>,
    val isFreeCancellation: Boolean,
    val freeCancellationForDays: Int?,
)
