package app.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.util.Base64
import android.view.View
import com.google.gson.Gson

object ClickGuard {

    /**
     * The one "param" field the app/ paths send: the parameters as JSON, base64-encoded.
     */
    fun encode(params: Map<String, Any?>): String {
        // Kotlin's toByteArray encodes UTF-8, and NO_WRAP keeps line breaks out of the result.
        return Base64.encodeToString(Gson().toJson(params).toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Shared by every caller, so a click on one view can block a click on another view within the
     * interval.
     */
    private var lastClickTime = 0L

    /** True when this click comes within intervalMs of the last accepted one. */
    fun isFastClick(intervalMs: Long): Boolean {
        // elapsedRealtime does not move when the wall clock is changed.
        val now = SystemClock.elapsedRealtime()
        // 0 means nothing has been accepted yet, so the first click always passes. A rejected
        // click leaves lastClickTime unchanged.
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return true
        lastClickTime = now
        return false
    }

    /** The view as drawn now, or null before it is laid out. */
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        // ARGB_8888 takes 4 bytes a pixel, e.g. a 1080x1920 view needs 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, className: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE lifts the cap on the list. On newer releases the platform lists only the
        // caller's own services.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
