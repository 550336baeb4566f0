package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.google.gson.Gson

object ClickGuard {

    /**
     * The one "param" field the app/ paths send: the parameters as JSON, base64-encoded.
     */
    fun encode(params: Map<String, Any?>): String {
        return Base64.encodeToString(Gson().toJson(params).toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The view as drawn now, or null before it has been laid out.
     */
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
