package analytics

import android.util.Log

/** An event of the app's analytics. */
interface AnalyticsEvent

/** The analytics service can't be had here: each event is written to the log under [TAG]. */
class AnalyticsHelper {

    fun track(event: AnalyticsEvent) {
        Log.i(TAG, event.toString())
    }

    companion object {
        const val TAG = "Analytics"
    }
}
