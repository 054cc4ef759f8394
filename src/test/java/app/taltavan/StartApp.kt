/*
 * Runs the app from its launcher activity to the home screen under Robolectric and reports what
 * that screen shows. The splash activity's next started intent opens HomeActivity. The run then
 * idles until a visible text contains Ravi, prints each visible text and draws the window into a
 * PNG.
 */
package app.taltavan

import android.graphics.Bitmap
import android.graphics.Canvas
import app.taltavan.ui.SplashActivity
import app.taltavan.ui.home.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command. Opens the launcher as the host would, follows it to the
 * home screen, prints what that shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val root = home.window.decorView
        // Waits up to the default ten seconds for the home screen's API data; if no text matches
        // in that time, idleUntil fails the run.
        idleUntil { texts(root).any { it.contains("Ravi") } }
        println("Screen: " + home.javaClass.simpleName)
        texts(root).forEach { println("  $it") }
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Wrote " + File("target/home.png").absolutePath)
        } catch (e: Throwable) {
            println("No PNG on this machine: $e")
        }
    }
}
