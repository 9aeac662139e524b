package com.norvino.beneficiary.core.settings

import android.content.Context
import com.norvino.beneficiary.R

/**
 * Where the app finds its backend: the "backend_base_url" setting, else the default in resources.
 */
class BackendSettings(private val context: Context) {

    private val settings = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun baseUrl(): String = settings.getString(BASE_URL, null) ?: context.getString(R.string.backend_base_url)

    fun setBaseUrl(url: String) = settings.edit().putString(BASE_URL, url).apply()

    companion object {
        const val NAME = "settings"
        const val BASE_URL = "backend_base_url"
    }
}
