package app.push

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import domain.PushRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import language.LanguageManager

class CheetahRepository(
    private val dataStore: DataStore<Preferences>,
    private val languageManager: LanguageManager,
) : PushRepository {

    // Only the last four characters of the id are shown
    override suspend fun getId(): String = "***********${dataStore.data.first()[notificationIdKey].orEmpty().takeLast(4)}"

    /**
     * A null id removes the key, so readers of the flow see null again rather than an empty
     * string.
     */
    override suspend fun setId(id: String?) {
        dataStore.edit { prefs ->
            if (id == null) {
                prefs.remove(notificationIdKey)
            } else {
                prefs[notificationIdKey] = id
            }
        }
    }

    /**
     * Emits on every preferences change, including changes to unrelated keys, so the same id may
     * be emitted repeatedly.
     */
    override suspend fun getIdFlow(): Flow<String?> {
        return object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                val idCollector = object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        collector.emit(value[notificationIdKey])
                    }
                }

                dataStore.data.collect(idCollector)
            }
        }
    }

    /** The language picked in the app, as it changes; null while none is. */
    fun observeLanguage(): Flow<String?> = dataStore.data.map { it[languageKey] }

    /** The language the app is shown in now. */
    fun getSelectedLanguage(): String = languageManager.locale().toLanguageTag()

    /** Keeps the language picked in the app; null drops it. */
    suspend fun setLanguage(language: String?) {
        dataStore.edit { prefs -> if (language == null) prefs.remove(languageKey) else prefs[languageKey] = language }
    }

    companion object {
        private val languageKey = stringPreferencesKey("SELECTED_LANGUAGE")

        /**
         * This key name is what is persisted; renaming it makes previously stored ids unreadable.
         */
        private val notificationIdKey = stringPreferencesKey("CHEETAH_NOTIFICATIONS_ID")
    }
}
