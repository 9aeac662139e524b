package com.norvino.beneficiary.data.session

import android.content.SharedPreferences

/** The signed-in session's token, kept on the device. */
class SessionStore(private val preferences: SharedPreferences) {

    fun token(): String? = preferences.getString(TOKEN, null)

    fun setToken(token: String?) = preferences.edit().putString(TOKEN, token).apply()

    private companion object {
        const val TOKEN = "session_token"
    }
}
