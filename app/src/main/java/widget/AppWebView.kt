package widget

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The app's WebView: scripts and DOM storage on, so pages can call the screen's JS bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
class AppWebView(context: Context) : WebView(context) {

    /**
     * DOM storage lets pages keep localStorage; the wide viewport honours the page's viewport meta
     * tag.
     */
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
    }
}
