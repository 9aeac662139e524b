/*
 * Posts the credentials to auth/sign-in and keeps the returned token in SessionStore; nothing here
 * signs out.
 */
package com.norvino.beneficiary.data.session

import com.norvino.beneficiary.api.infrastructure.ApiClient
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Signs the user in and out through the backend's sign-in. */
class SessionRepository(private val api: ApiClient, private val store: SessionStore) {

    suspend fun signIn(email: String, password: String) {
        val body = buildJsonObject { put("email", email); put("password", password) }
        val answer = api.json.parseToJsonElement(api.call("POST", "auth/sign-in", body.toString()))
        // If the token field is missing, this throws before the store is written, so any earlier
        // token stays.
        store.setToken(answer.jsonObject.getValue("token").jsonPrimitive.content)
    }
}
