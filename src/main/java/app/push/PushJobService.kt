package app.push

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import domain.PushService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Brings the device's push subscription in line with its push state: the job that the app schedules when it
 * starts, with that state as its extras.
 */
class PushJobService : JobService() {

    private val preferences: SharedPreferences by inject()
    private val pushService: PushService by inject()

    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            syncPush(preferences, pushService)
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

/**
 * Loads the stored push state, takes the device token, subscribes or unsubscribes as the state asks, and
 * stores the result, also the state a failed call hands back. Blocks: run it off the main thread.
 */
fun syncPush(preferences: SharedPreferences, pushService: PushService) {
    var pushInfo = loadPushInfo(preferences).retrieveDeviceToken().blockingGet()
    try {
        if (pushInfo.hasSubscribePending()) pushInfo = pushInfo.subscribe(pushService).blockingGet()
        if (pushInfo.hasUnsubscribePending()) pushInfo = pushInfo.unsubscribe(pushService).blockingGet()
    } catch (e: RuntimeException) {
        pushInfo = (e.cause as? PushInfoException)?.pushInfo ?: throw e
    }
    pushInfo.savePushInfo(preferences)
}
