package testing

import backend.BackendStandIn
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.java.KoinJavaComponent

/** Starts the backend stand-in on a free port and points the app's setting at it. */
class BackendRule : ExternalResource() {

    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn().start()
        inject<BackendSettings>().setBaseUrl(backend.baseUrl)
    }

    override fun after() = backend.stop()

    fun signIn(email: String, password: String) = runBlocking { inject<SessionRepository>().signIn(email, password) }
}

inline fun <reified T : Any> inject(): T = KoinJavaComponent.get(T::class.java)

/** Runs the main looper, its clock going on with real time, until [condition] holds: the app's coroutines resume there. */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
