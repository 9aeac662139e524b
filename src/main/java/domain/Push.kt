package domain

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import result.Result

/** Push subscriptions of the backend. */
interface PushService {

    /** Subscribes the device for the signed-in user; gives the subscription's id. */
    fun subscribe(deviceToken: String): Single<String>

    fun unsubscribe(subscribeID: String): Single<Unit>
}

/** The id of the device's push notifications. */
interface PushRepository {
    suspend fun getId(): String
    suspend fun setId(id: String?)
    suspend fun getIdFlow(): Flow<String?>
}

interface UrlChecker {
    suspend fun check(cheetahUrl: String): Result<Unit>
}
