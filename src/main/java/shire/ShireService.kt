package shire

import com.norvino.beneficiary.api.infrastructure.ApiClient
import errors.toAppError
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import result.Result

/** Shire authentication: a web session for the signed-in user, from the backend. */
class ShireService(private val api: ApiClient) {

    /** The token of the last Shire session opened. */
    var token: String? = null
        private set

    suspend fun authenticate(): Result<String> = try {
        val answer = api.json.parseToJsonElement(api.call("POST", "shire/sessions"))
        Result.Success(answer.jsonObject.getValue("token").jsonPrimitive.content.also { token = it })
    } catch (e: Exception) {
        Result.Error(e.toAppError())
    }
}
