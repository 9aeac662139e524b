package app.push

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import domain.PushRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CheetahRepository(
    private val dataStore: DataStore<Preferences>,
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
        val dataResource = dataStore.data

        return object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                val idCollector = object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        collector.emit(value[notificationIdKey])
                    }
                }

                dataResource.collect(idCollector)
            }
        }
    }

    companion object {
        /**
         * This key name is what is persisted; renaming it makes previously stored ids unreadable.
         */
        private val notificationIdKey = stringPreferencesKey("CHEETAH_NOTIFICATIONS_ID")
    }
}
