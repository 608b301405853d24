package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.SchemeManager
import com.peltelin.driver.home.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub
import java.io.File

/**
 * The host's part of a run (README): Robolectric stands in for Android. Starts the backend
 * stand-in (with -Dregistered=true it knows the driver as registered), the Application and
 * MainActivity, hands an optional deep link (-Dlink=...) to SchemeManager, then prints the
 * resumed Activity with the texts on its screen and saves a screenshot (-Dshot=..., default
 * target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val server = BackendStub.start(app)
        if (System.getProperty("registered") == "true") server.store["home.reg_status"] = 1
        // setup() takes the Activity through create, start and resume, so the screen is laid out
        // before any link is handled.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        System.getProperty("link")?.takeIf { it.isNotEmpty() }?.let {
            SchemeManager.getInstance().processSchemeUri(activity, Uri.parse(it))
        }
        // Each round lets background work post back to the main looper, then follows at most one
        // started Activity; chains of more than three starts are not followed.
        repeat(3) {
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // Starts made from the application context are recorded on the app's shadow and those
            // made from the Activity on its own shadow; the app's shadow is checked first.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) {
                // An Intent without a component (implicit) yields null here and is only printed. A
                // class name that is not on the classpath makes Class.forName throw.
                val cls = next.component?.className?.let { Class.forName(it).asSubclass(Activity::class.java) }
                if (cls == null) println("Started outside the app: $next")
                else activity = Robolectric.buildActivity(cls, next).setup().get()
            }
        }
        val root = activity.window.decorView
        println("Resumed: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        val shot = File(System.getProperty("shot") ?: "target/screen.png")
        // createBitmap throws when the width or height is 0, so the decor view must already be
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${shot.absolutePath}")
    }

    /**
     * Walks the tree depth first, in child order. A view that is not VISIBLE hides its whole
     * subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
