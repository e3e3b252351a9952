/*
 * Launches the app in one Robolectric test and records the screen it reaches. start builds the
 * launcher activity and lets the main looper run for a few seconds of wall time. It then lays out
 * and draws the window's root view at a fixed pixel size. describe walks that same view tree depth
 * first and adds one line for each visible non-blank text and each list.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric, its host here (README): serves stubs/content on this
 * machine, points base_url at it, launches the launcher activity as the home screen does, and
 * saves what the screen shows: target/start/screen.png and target/start/screen.txt.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = ContentServer(File("stubs/content"), 0)
        System.setProperty("remote_config.base_url", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // The !! throws at once if the package declares no launcher activity, because the lookup
        // then gives null.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Each of the 60 rounds runs pending main-thread work and then sleeps 50 ms. This gives
        // work on other threads about 3 s to post results back and have them run.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // 720 × 1520 px equals the configured 360 × 760 dp at xhdpi's 2× density, so the drawing
        // matches the test's screen qualifiers.
        val width = 720
        val height = 1520
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lines = mutableListOf("Screen: ${activity.javaClass.name}")
        describe(root, lines, "")
        File(out, "screen.txt").writeText(lines.joinToString("\n") + "\n")
        println(lines.joinToString("\n"))
        server.stop()
    }

    /**
     * Views that are INVISIBLE or GONE are skipped along with their whole subtree. Every
     * descendant of a RecyclerView carries the "  row: " prefix: a top-level list gives "list: 3
     * rows" and a text inside one of its rows gives "  row: text: …". The count comes from the
     * adapter, so it can exceed the rows attached as children.
     */
    private fun describe(view: View, lines: MutableList<String>, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) lines.add("${indent}text: ${view.text}")
            is RecyclerView -> lines.add("${indent}list: ${view.adapter?.itemCount ?: 0} rows")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            describe(view.getChildAt(i), lines, if (view is RecyclerView) "$indent  row: " else indent)
        }
    }
}
