/*
 * Subscribes and unsubscribes the device for push by calling the backend inside RxJava Singles.
 * Each request runs on subscription, on the scheduler the caller chooses.
 */
package com.norvino.beneficiary.data.push

import com.norvino.beneficiary.api.infrastructure.ApiClient
import domain.PushService
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Push subscriptions through the backend. */
class ApiPushService(private val api: ApiClient) : PushService {

    override fun subscribe(deviceToken: String): Single<String> = Single.fromCallable {
        val answer = api.execute("POST", "push/subscriptions", buildJsonObject { put("deviceToken", deviceToken) }.toString())
        // The subscription id is the "id" field of the answer; getValue throws when it is missing,
        // which fails the Single.
        api.json.parseToJsonElement(answer).jsonObject.getValue("id").jsonPrimitive.content
    }

    override fun unsubscribe(subscribeID: String): Single<Unit> = Single.fromCallable {
        api.execute("DELETE", "push/subscriptions/$subscribeID")
        // Returns Unit so the Single emits a value; the answer body is ignored.
        Unit
    }
}
