package app.push

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.PersistableBundle
import androidx.core.app.NotificationManagerCompat
import com.norvino.beneficiary.data.session.SessionStore
import domain.PushService
import featureflag.FeatureFlagKey
import featureflag.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PushInfo
import org.koin.android.ext.android.inject

/**
 * Brings the device's push subscription in line with its push state: the job that the app schedules when it
 * starts, with that state as its extras.
 */
class PushJobService : JobService() {

    private val preferences: SharedPreferences by inject()
    private val pushService: PushService by inject()
    private val sessionStore: SessionStore by inject()
    private val featureFlags: FeatureFlags by inject()

    /** Runs from the state in the job's extras, with the app's login and switches as they are now. */
    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            val pushInfo = params.extras.toPushInfo().withSwitches(
                loginTokenHash = sessionStore.token()?.hashCode(),
                firebaseToggle = featureFlags.isEnabled(FeatureFlagKey.PUSH_NOTIFICATIONS_FEATURE),
                localNotification = NotificationManagerCompat.from(this@PushJobService).areNotificationsEnabled(),
            )
            syncPush(pushInfo, preferences, pushService)
            jobFinished(params, false)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true

    companion object {
        private const val JOB_ID = 4201

        fun schedule(context: Context, preferences: SharedPreferences) {
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, PushJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(loadPushInfo(preferences).toBundle())
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }
}

/** The push state that [toBundle] wrote, under the same keys. */
private fun PersistableBundle.toPushInfo() = PushInfo(
    getString("DeviceTokenPushService.DEVICE_TOKEN"),
    getString("DeviceTokenPushService.UNSUBSCRIBE_ID"),
    getString("DeviceTokenPushService.PUSH_NOTIFICATION_ID"),
    getInt("DeviceTokenPushService.LOGIN_TOKEN_HASH").takeIf { it != 0 },
    getBoolean("DeviceTokenPushService.FIREBASE_TOGGLE"),
    getBoolean("DeviceTokenPushService.LOCAL_NOTIFICATION"),
)

/**
 * The state with the login and the two switches given; while a switch is off, the current subscription
 * becomes the one to remove.
 */
private fun PushInfo.withSwitches(loginTokenHash: Int?, firebaseToggle: Boolean, localNotification: Boolean): PushInfo {
    val switchedOff = !(firebaseToggle && localNotification) && pushNotificationId != null
    return copy(
        unsubscribeId = if (switchedOff) pushNotificationId else unsubscribeId,
        pushNotificationId = if (switchedOff) null else pushNotificationId,
        loginTokenHash = loginTokenHash,
        firebaseToggle = firebaseToggle,
        localNotification = localNotification,
    )
}

/**
 * Takes the device token for [state], subscribes or unsubscribes as the state asks, and stores the
 * result, also the state a failed call hands back. Blocks: run it off the main thread.
 */
fun syncPush(state: PushInfo, preferences: SharedPreferences, pushService: PushService) {
    var pushInfo = state.retrieveDeviceToken().blockingGet()
    try {
        if (pushInfo.hasSubscribePending()) pushInfo = pushInfo.subscribe(pushService).blockingGet()
        if (pushInfo.hasUnsubscribePending()) pushInfo = pushInfo.unsubscribe(pushService).blockingGet()
    } catch (e: RuntimeException) {
        pushInfo = (e.cause as? PushInfoException)?.pushInfo ?: throw e
    }
    pushInfo.savePushInfo(preferences)
}
