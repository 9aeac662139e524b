package testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Compose's main dispatcher lives on from test to test, but Robolectric empties the main looper after each one: a snapshot
 * write that reached it as a test ended (a voucher image that loaded late) leaves it waiting for a post that is gone, and no
 * later Compose test gets idle. Before each test (found through META-INF/services), this runs what the dispatcher holds.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field(AndroidUiDispatcher::class.java, "Main\$delegate", null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]!!
        (field(dispatcher.javaClass, "dispatchCallback", dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    private fun field(type: Class<*>, name: String, owner: Any?) = type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
