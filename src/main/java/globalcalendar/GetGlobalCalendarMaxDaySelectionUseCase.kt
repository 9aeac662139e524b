package globalcalendar

import android.content.Context
import com.norvino.beneficiary.R
import com.norvino.beneficiary.core.settings.BackendSettings

/** The most nights a stay may have: the "global_calendar_max_days" setting, else the default in resources. */
class GetGlobalCalendarMaxDaySelectionUseCase(private val context: Context) {

    operator fun invoke(): Int = context.getSharedPreferences(BackendSettings.NAME, Context.MODE_PRIVATE)
        .getInt(MAX_DAYS, context.resources.getInteger(R.integer.global_calendar_max_days))

    companion object {
        const val MAX_DAYS = "global_calendar_max_days"
    }
}
