/*
 * Drives the app end to end under Robolectric. run starts the backend, opens SplashActivity, then,
 * for each name in the comma-separated `taps` system property, records the screen, finds the
 * matching shown view and clicks it. show and settle keep the shared `activity` field pointing at
 * the newest screen by launching whatever activity a step started, so every later lookup reads the
 * right window. record writes one PNG and one text dump per step into target/run, and the backend
 * stops in finally even when a tap fails.
 */
package com.dalmedor.xiakan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmedor.xiakan.mvvm.view.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app from its launcher activity against the stand-in
 * server, taps the views whose text or id name the `taps` property lists (comma-separated), and
 * after each step writes target/run/step-N.png and step-N.txt (the texts on screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * Resolved against the working directory and created when the runner is constructed, so record
     * can write without checking.
     */
    private val out = File("target/run").apply { mkdirs() }
    /**
     * Current screen. The other methods read it with !!, so show must have run before any of them.
     */
    private var activity: Activity? = null

    @Test
    fun run() {
        val backend = startBackend()
        try {
            show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            // Blank entries are dropped, so an unset property means no taps and only step-last is
            // written. step-0 is the screen before the first tap, and step-N is the one before tap
            // N.
            System.getProperty("taps", "").split(",").filter { it.isNotBlank() }.forEachIndexed { i, tap ->
                record(i)
                val view = find(activity!!.window.decorView, tap.trim())
                    ?: error("no view shows \"$tap\" on ${activity!!.javaClass.simpleName}")
                view.performClick()
                settle()
            }
            record(-1)
        } finally {
            // Runs even when find reports no match, so the server's port is released.
            backend.stop()
        }
    }

    private fun show(next: Activity) {
        activity = next
        settle()
    }

    /** Lets replies arrive (up to 6 s), then follows any activity the step started. */
    private fun settle() {
        val app = activity!!.application
        // runCatching swallows the exception idleUntil throws on timeout, so a step that starts
        // nothing still moves on.
        runCatching { idleUntil(6_000) { shadowOf(app).peekNextStartedActivity() != null } }
        // nextStartedActivity removes the intent from the queue. show then calls settle again, so
        // a chain such as splash then main is followed until no new start is queued.
        val intent = shadowOf(app).nextStartedActivity ?: return
        // Only explicit intents are followed; the !! throws on an intent without a component.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        show(Robolectric.buildActivity(cls, intent).setup().get())
    }

    private fun record(step: Int) {
        val name = if (step < 0) "step-last" else "step-$step"
        val root = activity!!.window.decorView
        // coerceAtLeast(1) keeps createBitmap from rejecting a 0×0 size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(out, "$name.txt").writeText("${activity!!.javaClass.simpleName}\n" + texts.joinToString("\n"))
        println("$name: ${activity!!.javaClass.simpleName} ${texts.take(12)}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun find(view: View, tap: String): View? {
        if (!view.isShown) return null
        // Only positive ids are looked up, and a lookup that throws yields null, so views without
        // a resource name match by text alone.
        val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (idName == tap || (view is TextView && view.text.toString() == tap)) {
            var v: View? = view
            // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks
            // the row. If no ancestor is clickable, the matched view itself is returned.
            while (v != null && !v.isClickable) v = v.parent as? View
            return v ?: view
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), tap)?.let { return it }
        return null
    }
}
