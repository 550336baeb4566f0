package app.core

import android.util.Base64
import com.google.gson.Gson

object ClickGuard {

    /**
     * The one "param" field the app/ paths send: the parameters as JSON, base64-encoded.
     */
    fun encode(params: Map<String, Any?>): String {
        return Base64.encodeToString(Gson().toJson(params).toByteArray(), Base64.NO_WRAP)
    }
}
