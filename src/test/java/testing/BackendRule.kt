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
