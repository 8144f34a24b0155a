package com.obtefen.gale

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import java.io.File

/**
 * The start command's host (README): boots the app under Robolectric as a phone would, with the
 * Application from the manifest and its androidx.startup initializers, starts the backend stand-in
 * (stubs/src/standin/backend) and points the app's domain at it, then opens the Activity the
 * app starts itself, or the launcher Activity, or what `start.activity` / `start.link` name
 * (`start.extras` = key=value,...). Prints the resumed screen's visible text and writes its PNG
 * to `start.png` (default target/start.png). Not a test: run it with `-Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The backend stand-in on HS_BASE's port, and the app's domain setting pointed at it.
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        ShadowLooper.idleMainLooper()
        val intent = requestedIntent() ?: shadowOf(app).nextStartedActivity ?: launcherIntent()
        var activity = open(intent)
        // Follow the screens the app opens by itself (a landing screen that routes on once Remote
        // Config has answered), as a phone would.
        repeat(5) {
            val next = nextScreen(activity) ?: return@repeat
            activity = open(next)
        }
        println("== ${activity.javaClass.name}")
        visibleText(activity.window.decorView).forEach { println(it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen written to ${png.absolutePath}")
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The screen [activity] or the app opens next: the main looper and the app's background work
     * run (a few seconds at most) until one is started.
     */
    private fun nextScreen(activity: Activity): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun requestedIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("start.activity")?.let { Intent().setClassName(app, it) }
            ?: System.getProperty("start.link")?.let { link ->
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
                val target = app.packageManager.queryIntentActivities(view, 0).firstOrNull()
                    ?: error("no activity of the manifest opens $link")
                view.setClassName(app, target.activityInfo.name)
            } ?: return null
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest has no launcher")
    }

    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
