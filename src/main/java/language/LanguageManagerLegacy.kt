package language

/** The app's language as a language tag, for the older callers. */
class LanguageManagerLegacy(private val languageManager: LanguageManager) {

    fun currentLanguage(): String = languageManager.locale().toLanguageTag()
}
