package app.taltavan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * Starts the API stand-in for each test and points the app at it; variants off.
 */
abstract class AppTestBase {
    lateinit var api: ApiServer

    @Before
    fun startApi() {
        api = ApiServer.start(0, null)
        System.setProperty("app.api.url", api.baseUrl())
        System.clearProperty("app.vitok")
        System.clearProperty("app.newUI")
        // Static across tests in one sandbox: receivers of earlier tests' screens would take broadcasts.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopApi() = api.stop()

    /**
     * Runs the main looper until the condition holds: API answers arrive from OkHttp's threads.
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * The texts of the shown views under [view], in layout order.
         */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
