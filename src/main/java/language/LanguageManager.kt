package language

import android.content.Context
import java.util.Locale

/** The language the app is shown in. */
class LanguageManager(private val context: Context) {

    fun locale(): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}
