package localization

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/** The locale that dates and prices are shown in. */
val LocalLocale = staticCompositionLocalOf { Locale.getDefault() }
