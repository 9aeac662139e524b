package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import backend.BackendStandIn
import backend.string
import com.norvino.beneficiary.MainActivity
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.awaitMain
import java.io.File

/**
 * The start command (README): starts the backend stand-in, signs in its first user, runs the launcher
 * activity on the host (Robolectric), prints what the home screen shows and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // The port comes from the backend.port system property, "0" when it is unset; a value that
        // is not a number makes toInt throw before anything starts.
        val backend = BackendStandIn().start(System.getProperty("backend.port", "0").toInt())
        try {
            KoinJavaComponent.get<BackendSettings>(BackendSettings::class.java).setBaseUrl(backend.baseUrl)
            val user = backend.data("users").first().jsonObject
            // runBlocking holds the test until sign-in has finished, so the activity starts with a
            // session.
            runBlocking {
                KoinJavaComponent.get<SessionRepository>(SessionRepository::class.java)
                    .signIn(user.string("email")!!, user.string("password")!!)
            }
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            val texts = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
            // The vouchers come from the backend: wait for them, a while at most (a user may have none).
            runCatching { awaitMain(15_000) { compose.onAllNodes(texts).fetchSemanticsNodes().isNotEmpty() } }

            println("Home screen of ${user.string("name")} (backend stand-in on ${backend.baseUrl}):")
            // Each node's Text is a list, so flatMap prints every string of every node on its own
            // line.
            compose.onAllNodes(texts).fetchSemanticsNodes()
                .flatMap { it.config[SemanticsProperties.Text] }
                .forEach { println("  $it") }
            // The file goes to the directory in the start.output property, or "target" when it is
            // unset.
            val screenshot = File(System.getProperty("start.output", "target"), "home.png")
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The bitmap takes the decor view's laid-out size; a zero width or height would
                // make createBitmap throw.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screenshot: $screenshot")
        } finally {
            backend.stop()
        }
    }
}
