/*
 * Keeps the push-notification subscription state held in a PushInfo and moves it between storage,
 * Firebase and the backend. A typical pass loads it with loadPushInfo, fills the device token with
 * retrieveDeviceToken, checks hasSubscribePending or hasUnsubscribePending, and then calls
 * subscribe or unsubscribe. Each of those two calls needs the field that its check ensures.
 * Results come back as new PushInfo copies, and failures carry a PushInfo inside a
 * PushInfoException. SharedPreferences and PersistableBundle use the same keys, and a null login
 * hash is stored as 0 in both.
 */
package app.push

import android.content.SharedPreferences
import android.os.PersistableBundle
import com.google.firebase.messaging.FirebaseMessaging
import com.norvino.beneficiary.api.infrastructure.ClientException
import com.norvino.beneficiary.data.vouchers.legacy.utils.LegacyLogger
import domain.PushService
import io.reactivex.rxjava3.core.Single
import model.PushInfo

/**
 * loadPushInfo turns a stored 0 into null, so a hash whose value is 0 reads as logged out.
 */
fun PushInfo.isLoggedIn() = loginTokenHash != null

fun PushInfo.hasDeviceToken() = deviceToken != null

// A subscription must be sent to the backend
fun PushInfo.hasSubscribePending(): Boolean {
    val isLoggedIn = isLoggedIn()
    val isFeatureToggleEnabled = firebaseToggle
    val areLocalNotificationsEnabled = localNotification
    // All five must hold, for example toggle on, notifications on, logged in, token present and no
    // push notification id yet. Once subscribe stores an id, this becomes false.
    val hasSubscribePending =
            isFeatureToggleEnabled && areLocalNotificationsEnabled
                    && isLoggedIn
                    && deviceToken != null
                    && pushNotificationId == null
    LegacyLogger.debug(
            "DeviceTokenPushService",
            "hasSubscribePending isLoggedIn($isLoggedIn, $loginTokenHash) isFeatureToggleEnabled($isFeatureToggleEnabled) areLocalNotificationsEnabled($areLocalNotificationsEnabled) deviceToken($deviceToken) subscribeID($pushNotificationId) hasSubscribePending($hasSubscribePending)"
    )
    return hasSubscribePending
}

// A subscription must be removed from the backend
fun PushInfo.hasUnsubscribePending(): Boolean {
    val isFeatureToggleEnabled = firebaseToggle
    val areLocalNotificationsEnabled = localNotification
    // Either switch being off is enough, provided an unsubscribeId is kept. Login and device token
    // are not checked here.
    val hasUnsubscribePending =
            (!isFeatureToggleEnabled || !areLocalNotificationsEnabled) && unsubscribeId != null
    LegacyLogger.debug(
            "DeviceTokenPushService",
            "isFeatureToggleEnabled($isFeatureToggleEnabled) areLocalNotificationsEnabled($areLocalNotificationsEnabled) subscribeID($pushNotificationId) hasUnsubscribePending($hasUnsubscribePending)"
    )
    return hasUnsubscribePending
}

/**
 * The id is applied only if the token still equals the one that was subscribed. Otherwise this
 * PushInfo comes back unchanged and the id is dropped.
 */
private fun PushInfo.withPushNotificationId(deviceToken: String, pushNotificationId: String?): PushInfo =
        if (this.deviceToken == deviceToken) {
            copy(pushNotificationId = pushNotificationId)
        } else this

/**
 * Values are passed by position in this order: token, unsubscribe id, push notification id, hash,
 * toggle, local flag. Missing booleans read as false, and a missing or 0 hash reads as null.
 */
fun loadPushInfo(sharedPreferences: SharedPreferences) = PushInfo(
        sharedPreferences.getString("DeviceTokenPushService.DEVICE_TOKEN", null),
        sharedPreferences.getString("DeviceTokenPushService.UNSUBSCRIBE_ID", null),
        sharedPreferences.getString("DeviceTokenPushService.PUSH_NOTIFICATION_ID", null),
        sharedPreferences.getInt("DeviceTokenPushService.LOGIN_TOKEN_HASH", 0).takeIf { it != 0 },
        sharedPreferences.getBoolean("DeviceTokenPushService.FIREBASE_TOGGLE", false),
        sharedPreferences.getBoolean("DeviceTokenPushService.LOCAL_NOTIFICATION", false)
)

/**
 * The Single never errors. If Firebase fails, the copy gets a null device token, so
 * hasSubscribePending stays false.
 */
fun PushInfo.retrieveDeviceToken(): Single<PushInfo> =
        Single.create<PushInfo> { emitter ->
            FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        val token = if (task.isSuccessful) {
                            task.result.also {
                                LegacyLogger.debug("DeviceTokenPushService", "getInstanceId succeeded - token($it)")
                            }
                        } else {
                            val e = task.exception
                            LegacyLogger.warning("DeviceTokenPushService", "getInstanceId failed", e ?: Exception("getInstanceId failed"))
                            null
                        }
                        emitter.onSuccess(copy(deviceToken = token))
                    }
        }

/**
 * Uses the same keys and the same 0-for-null hash encoding that loadPushInfo reads. commit()
 * writes synchronously.
 */
fun PushInfo.savePushInfo(sharedPreferences: SharedPreferences) {
    sharedPreferences.edit().also {
        it.putString("DeviceTokenPushService.DEVICE_TOKEN", deviceToken)
        it.putString("DeviceTokenPushService.UNSUBSCRIBE_ID", unsubscribeId)
        it.putString("DeviceTokenPushService.PUSH_NOTIFICATION_ID", pushNotificationId)
        it.putInt("DeviceTokenPushService.LOGIN_TOKEN_HASH", loginTokenHash ?: 0)
        it.putBoolean("DeviceTokenPushService.FIREBASE_TOGGLE", firebaseToggle)
        it.putBoolean("DeviceTokenPushService.LOCAL_NOTIFICATION", localNotification)
        it.commit()
    }
}

fun PushInfo.subscribe(pushService: PushService): Single<PushInfo> {
    // Callers must ensure a token first, for example through hasSubscribePending. Without one,
    // this throws before any request is made.
    val deviceToken = requireNotNull(deviceToken)
    return pushService.subscribe(deviceToken = deviceToken).map { pushNotificationId ->
        LegacyLogger.debug("DeviceTokenPushService", "Subscribe successful: $deviceToken -> $pushNotificationId")
        withPushNotificationId(deviceToken, pushNotificationId)
    }.onErrorResumeNext { error ->
        // An unauthorized response drops the login token hash
        val changedPushInfo = if ((error as? ClientException)?.statusCode == 401) copy(loginTokenHash = null) else this
        LegacyLogger.error("DeviceTokenPushService", "Subscribe failed: $pushNotificationId", error)
        // On a 401 the cleared hash makes isLoggedIn false for whoever saves the exception's
        // PushInfo. The original error stays as the cause.
        Single.error(PushInfoException(changedPushInfo, error))
    }
}

fun PushInfo.unsubscribe(pushService: PushService): Single<PushInfo> {
    // An absent unsubscribeId throws IllegalArgumentException at call time rather than producing
    // an error Single.
    return unsubscribeId?.let { unsubscribeID ->
        pushService.unsubscribe(subscribeID = unsubscribeID).map {
            LegacyLogger.debug("DeviceTokenPushService", "Unsubscribe successful: $unsubscribeID")
            withoutUnsubscribeId()
        }.onErrorResumeNext { error ->
            LegacyLogger.error("DeviceTokenPushService", "Unsubscribe failed: $unsubscribeID", error)
            // The unchanged PushInfo is carried, so its unsubscribeId is still set.
            Single.error(PushInfoException(this, error))
        }
    } ?: throw IllegalArgumentException()
}

/**
 * Mirrors savePushInfo's keys and encoding, so the bundle holds the same fields as the stored
 * preferences.
 */
fun PushInfo.toBundle() = PersistableBundle().also {
    it.putString("DeviceTokenPushService.DEVICE_TOKEN", deviceToken)
    it.putString("DeviceTokenPushService.UNSUBSCRIBE_ID", unsubscribeId)
    it.putString("DeviceTokenPushService.PUSH_NOTIFICATION_ID", pushNotificationId)
    it.putInt("DeviceTokenPushService.LOGIN_TOKEN_HASH", loginTokenHash ?: 0)
    it.putBoolean("DeviceTokenPushService.FIREBASE_TOGGLE", firebaseToggle)
    it.putBoolean("DeviceTokenPushService.LOCAL_NOTIFICATION", localNotification)
}
