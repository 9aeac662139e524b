/*
 * Exercises the push state kept in PushInfo. The tests check which subscribe or unsubscribe a
 * state waits for, how a state round-trips through SharedPreferences and a Bundle, and how
 * subscribe and unsubscribe change it against the test backend. The end-to-end tests start the job
 * that app start schedules through PushJobService, and read back the state that job stored in
 * preferences. A second run with notifications disabled removes the stored subscription. Failed
 * calls surface as errors whose cause is a PushInfoException carrying the state that failed.
 * CheetahRepository's ids and UrlChecker are checked at the end.
 */
package app.push

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.norvino.beneficiary.api.infrastructure.ClientException
import domain.PushService
import domain.UrlChecker
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.PushInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result
import testing.BackendRule
import testing.awaitMain
import testing.inject
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Gives each test its own backend, reached at backend.backend.baseUrl, and the signIn call
     * that a successful subscribe needs.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Holds a device token, login hash 42 and both toggles on, with no push or unsubscribe id;
     * pendingChecks shows this state waits for a subscribe and not an unsubscribe.
     */
    private val ready = PushInfo("token-1", null, null, 42, firebaseToggle = true, localNotification = true)
    /**
     * These are getters, so each read calls inject at that moment instead of resolving once when
     * the test object is built.
     */
    private val preferences get() = inject<SharedPreferences>()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private val pushService get() = inject<PushService>()

    /** Runs [block] off the main thread, where the device token's callback can reach it, and waits. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The outcome is boxed in a Result, so a failure in the block is carried back instead of
        // ending the thread; the nullable var also serves as the done flag.
        Thread { result = runCatching { block() }.fold({ Result.Success(it) }, { Result.Error(it) }) }.start()
        // Waits through awaitMain until the thread has stored an outcome, then returns the value
        // or rethrows the caught exception on the calling thread.
        awaitMain { result != null }
        return when (val r = result!!) { is Result.Success -> r.value; is Result.Error -> throw r.throwable }
    }

    @Test
    fun pendingChecks() {
        // A subscribe pends with no push id and with a login hash, a device token and
        // localNotification on; removing any one of these, as each copy below does, stops it.
        assertTrue(ready.hasSubscribePending())
        assertFalse(ready.copy(pushNotificationId = "s-1").hasSubscribePending())
        assertFalse(ready.copy(loginTokenHash = null).hasSubscribePending())
        assertFalse(ready.copy(deviceToken = null).hasSubscribePending())
        assertFalse(ready.copy(localNotification = false).hasSubscribePending())
        // An unsubscribe needs an unsubscribeId: firebaseToggle off alone is not enough, and once
        // the id is set it pends even with localNotification off and no login hash.
        assertFalse(ready.hasUnsubscribePending())
        assertFalse(ready.copy(firebaseToggle = false).hasUnsubscribePending())
        assertTrue(ready.copy(firebaseToggle = false, unsubscribeId = "s-1").hasUnsubscribePending())
        assertTrue(ready.copy(localNotification = false, unsubscribeId = "s-1", loginTokenHash = null).hasUnsubscribePending())
    }

    @Test
    fun savedStateLoadsBackAndGoesIntoABundle() {
        val info = ready.copy(unsubscribeId = "s-0", pushNotificationId = "s-1")
        info.savePushInfo(preferences)
        assertEquals(info, loadPushInfo(preferences))
        // A null login hash survives the round trip too, so loading does not turn a missing hash
        // into a number.
        assertEquals(ready.copy(loginTokenHash = null), ready.copy(loginTokenHash = null).also { it.savePushInfo(preferences) }.let { loadPushInfo(preferences) })
        // toBundle keys each value with the DeviceTokenPushService. prefix, storing the login hash
        // as an Int and localNotification as a Boolean.
        val bundle = info.toBundle()
        assertEquals("s-1", bundle.getString("DeviceTokenPushService.PUSH_NOTIFICATION_ID"))
        assertEquals(42, bundle.getInt("DeviceTokenPushService.LOGIN_TOKEN_HASH"))
        assertTrue(bundle.getBoolean("DeviceTokenPushService.LOCAL_NOTIFICATION"))
    }

    @Test
    fun theAppSchedulesTheRunWhenItStarts() {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // single fails on zero or several jobs, so app start must have scheduled exactly one, and
        // it must target PushJobService.
        assertEquals(PushJobService::class.java.name, scheduler.allPendingJobs.single().service.className)
    }

    @Test
    fun theDeviceTokenComesFromTheStandIn() {
        // Both calls must end with the same token, whether the state started with no token or with
        // token-1.
        val first = offMain { ready.copy(deviceToken = null).retrieveDeviceToken().subscribeOn(Schedulers.io()).blockingGet() }
        val second = offMain { ready.retrieveDeviceToken().blockingGet() }
        assertNotNull(first.deviceToken)
        assertEquals(first.deviceToken, second.deviceToken)
    }

    @Test
    fun subscribeAndUnsubscribeAgainstTheBackend() {
        backend.signIn("ana@example.com", "ana-pass")
        // Once signed in, subscribe completes with the push id the backend assigned.
        val subscribed = ready.subscribe(pushService).blockingGet()
        assertNotNull(subscribed.pushNotificationId)

        // Moving the push id into unsubscribeId gives a state asking for removal, and a successful
        // unsubscribe clears that id.
        val toRemove = subscribed.copy(unsubscribeId = subscribed.pushNotificationId, pushNotificationId = null)
        assertNull(toRemove.unsubscribe(pushService).blockingGet().unsubscribeId)
        // The backend no longer has it.
        val again = runCatching { toRemove.unsubscribe(pushService).blockingGet() }.exceptionOrNull()
        // The second removal fails, and the error's cause is a PushInfoException holding the state
        // as it was before the call.
        assertEquals(toRemove, (again?.cause as PushInfoException).pushInfo)
        // With no unsubscribeId, unsubscribe throws IllegalArgumentException as soon as it is
        // called, so no blockingGet is needed to see it.
        runCatching { ready.unsubscribe(pushService) }.let { assertTrue(it.exceptionOrNull() is IllegalArgumentException) }
    }

    @Test
    fun anUnauthorizedSubscribeDropsTheLoginHash() {
        // Without a sign-in the subscribe fails, and its PushInfoException carries the state with
        // loginTokenHash cleared, which no longer pends a subscribe.
        val failure = runCatching { ready.subscribe(pushService).blockingGet() }.exceptionOrNull()
        assertEquals(ready.copy(loginTokenHash = null), (failure?.cause as PushInfoException).pushInfo)
    }

    /** Runs the job that the app has scheduled, as the host starts it, and gives the push state it stored. */
    private fun runScheduledJob(): PushInfo {
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        val service = Robolectric.setupService(PushJobService::class.java)
        // onStartJob is called directly with JobParameters built from the pending job's id and
        // extras.
        service.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        // Waits up to 15 seconds for the service to report jobFinished, then reads the state the
        // job saved.
        awaitMain(15_000) { shadowOf(service).isJobFinished }
        return loadPushInfo(preferences)
    }

    @Test
    fun theScheduledRunSubscribesThenUnsubscribesOnceNotificationsAreOff() {
        backend.signIn("ana@example.com", "ana-pass")
        // The first run, signed in, fetches a device token and subscribes, storing the new push
        // id.
        val subscribed = runScheduledJob()
        assertNotNull(subscribed.deviceToken)
        val id = subscribed.pushNotificationId!!

        // Notifications turned off; the app's next start schedules the run with the stored state.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Scheduling again from preferences hands the stored state to the next run, which sees
        // notifications off.
        PushJobService.schedule(context, preferences)
        val unsubscribed = runScheduledJob()
        // Both ids cleared means the subscription was turned into a removal and the removal
        // succeeded.
        assertNull(unsubscribed.pushNotificationId)
        assertNull(unsubscribed.unsubscribeId)
        // The backend held the subscription and no longer does.
        val again = runCatching { pushService.unsubscribe(id).blockingGet() }.exceptionOrNull()
        // A direct removal of the old id now gets HTTP 404 as a ClientException.
        assertEquals(404, (again as ClientException).statusCode)
    }

    @Test
    fun cheetahIdAndUrlCheck() = runBlocking {
        val repository = inject<CheetahRepository>()
        // getId gives a masked form keeping only the last four characters, while the flow gives
        // the full id; setting null empties the flow.
        repository.setId("0a1b2c3d-9f8e")
        assertEquals("***********9f8e", repository.getId())
        assertEquals("0a1b2c3d-9f8e", repository.getIdFlow().first())
        repository.setId(null)
        assertNull(repository.getIdFlow().first())

        val checker = inject<UrlChecker>()
        assertEquals(Result.Success(Unit), checker.check(backend.backend.baseUrl + "pages/special-voucher"))
        // Binding port 0 picks a free port and use closes it at once, so nothing listens there and
        // the check must come back as an Error.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertTrue(checker.check("http://127.0.0.1:$closedPort/") is Result.Error)
    }
}
