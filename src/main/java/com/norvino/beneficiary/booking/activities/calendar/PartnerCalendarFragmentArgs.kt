package com.norvino.beneficiary.booking.activities.calendar

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of the partner calendar: the activity it is for, and whether it runs as the legacy calendar. */
data class PartnerCalendarFragmentArgs(val activityId: String, val legacyCalendar: Boolean = false) : NavArgs {

    fun isLegacyCalendar(): Boolean = legacyCalendar

    fun toBundle(): Bundle = bundleOf(ACTIVITY_ID to activityId, LEGACY_CALENDAR to legacyCalendar)

    companion object {
        private const val ACTIVITY_ID = "activityId"
        private const val LEGACY_CALENDAR = "legacyCalendar"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = PartnerCalendarFragmentArgs(
            requireNotNull(bundle.getString(ACTIVITY_ID)) { "no activityId" },
            bundle.getBoolean(LEGACY_CALENDAR),
        )
    }
}
