package com.norvino.beneficiary.data.user

import android.content.SharedPreferences
import com.norvino.beneficiary.api.infrastructure.ApiClient
import com.norvino.beneficiary.data.session.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import user.User

/** The current user of the signed-in session, fetched from the backend and kept on the device until cleared. */
class UserRepository(
    private val api: ApiClient,
    private val session: SessionStore,
    private val preferences: SharedPreferences,
) {
    private val current = MutableStateFlow(preferences.getString(USER, null)?.let { api.json.decodeFromString<User>(it) })
    val user: StateFlow<User?> = current

    /** The kept user; else the session's, from the backend; null with no session. */
    suspend fun currentUser(): User? = current.value ?: session.token()?.let {
        api.get<User>("me").also { user ->
            preferences.edit().putString(USER, api.json.encodeToString(user)).apply()
            current.value = user
        }
    }

    /** Forgets the user and ends the session. */
    suspend fun clear() {
        if (session.token() != null) runCatching { api.call("POST", "auth/sign-out") }
        session.setToken(null)
        preferences.edit().remove(USER).apply()
        current.value = null
    }

    private companion object {
        const val USER = "current_user"
    }
}
