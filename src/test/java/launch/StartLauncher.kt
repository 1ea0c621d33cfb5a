package launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The one launcher of every start: runs an activity under Robolectric with the input given on the
 * command line, prints the texts its screen shows and the intents it started, and writes a PNG.
 *   -Dstart.activity=CLASS   the activity
 *   -Dstart.uri=URI          a VIEW intent's data
 *   -Dstart.input=FILE       the file's text as the string extra "input"
 *   -Dstart.extras=k=v;k=v   string extras
 *   -Dstart.steps=S;S;...    what a user does first, in order: `ID=TEXT` types TEXT into the view
 *                            with id name ID, `X!` clicks the view with id name or text X (if
 *                            enabled), `+MS` lets MS pass with the clock running; toasts print as they show
 *   -Dstart.wait=MS          how long the screen runs before it is read (default 1000)
 *   -Dstart.png=FILE         the screenshot (default target/start.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        AppServer.start()
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(System.getProperty("start.activity")) as Class<out Activity>
        val intent = Intent(ApplicationProvider.getApplicationContext(), activityClass)
        System.getProperty("start.uri")?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        System.getProperty("start.input")?.let { intent.putExtra("input", File(it).readText()) }
        System.getProperty("start.extras")?.split(';')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        System.getProperty("start.steps")?.split(';')?.filter { it.isNotBlank() }?.forEach { step ->
            when {
                step.startsWith("+") -> runFor(step.drop(1).toLong())
                step.endsWith("!") -> findView(step.dropLast(1)).let { if (it.isEnabled) it.performClick() else println("== not enabled: ${step.dropLast(1)}") }
                else -> (findView(step.substringBefore('=')) as TextView).text = step.substringAfter('=')
            }
            runFor(200)
        }
        runFor((System.getProperty("start.wait") ?: "1000").toLong())

        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
        println("== texts")
        roots.forEach { printTexts(it) }
        println("== started intents")
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        generateSequence { app.nextStartedActivity }.forEach { println("${it.action} ${it.dataString ?: it.component?.className}") }
        if (activity.isFinishing) println("== finished, result ${shadowOf(activity).resultCode}")
        roots.lastOrNull { it.width > 0 && it.height > 0 }?.let { root ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot ${png.absolutePath}")
        }
    }

    private var toastsSeen = 0

    /** Lets ms pass; prints each toast as it shows. */
    private fun runFor(ms: Long) {
        val until = System.currentTimeMillis() + ms
        do {
            // The screen's clock moves with the wall clock, so timers and media clocks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount()
                println("== toast ${ShadowToast.getTextOfLatestToast()}")
            }
        } while (System.currentTimeMillis() < until)
    }

    private fun findView(name: String): View {
        val global = WindowManagerGlobal.getInstance()
        fun find(view: View): View? {
            val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (view.isShown && (idName == name || (view is TextView && view.text.toString() == name))) return view
            return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) } else null
        }
        return global.viewRootNames.reversed().firstNotNullOfOrNull { find(global.getRootView(it)) }
            ?: error("no view $name on screen")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
