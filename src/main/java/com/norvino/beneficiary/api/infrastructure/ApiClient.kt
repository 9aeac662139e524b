package com.norvino.beneficiary.api.infrastructure

import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's client of its backend: JSON over HTTP at the base URL of [BackendSettings], with the session's
 * token; an HTTP error answer throws [ClientException].
 */
class ApiClient(private val settings: BackendSettings, private val session: SessionStore, val json: Json) {

    suspend inline fun <reified T> get(path: String): T = json.decodeFromString(call("GET", path))

    suspend fun call(method: String, path: String, body: String? = null): String =
        withContext(Dispatchers.IO) { execute(method, path, body) }

    /** Blocking form, for callers that bring their own thread. */
    fun execute(method: String, path: String, body: String? = null): String {
        val connection = URL(settings.baseUrl() + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            session.token()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.encodeToByteArray()) }
            }
            val status = connection.responseCode
            if (status !in 200..299) throw ClientException(status, connection.errorStream?.use { it.readBytes().decodeToString() })
            return if (status == HttpURLConnection.HTTP_NO_CONTENT) "" else connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** How long a call may wait to connect, and then for each answer. */
        const val TIMEOUT_MILLIS = 15_000
    }
}
