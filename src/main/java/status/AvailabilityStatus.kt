package status

/** How a stay books: at once, on request, or not at all. */
enum class AvailabilityStatus {
    Instant, Provisional, Unavailable;

    /** The value that analytics events carry. */
    fun trackingValue(): String = name.lowercase()
}

/** The status of a stay and whether its end is picked. */
data class ResolvedStatus(val status: AvailabilityStatus, val isComplete: Boolean) {

    companion object {
        /** A stay can be applied once its end is picked and it can be booked. */
        fun isSelectable(resolved: ResolvedStatus): Boolean =
            resolved.isComplete && resolved.status != AvailabilityStatus.Unavailable
    }
}
