/*
 * Drives H5Activity under Robolectric with the page URL and title passed as intent extras. It
 * checks three things: that both extras reach the title bar and the embedded WebView, that the
 * back button walks the WebView's history before finishing the activity, and that the JavaScript
 * interface registered as "android" answers a version request by evaluating a callH5 script. Each
 * test builds and fully sets up a fresh activity from an intent. It then takes the WebView as the
 * first child of the R.id.webView frame.
 */
package com.dalmedor.xiakan.mvvm.view.h5

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import android.content.Intent
import com.dalmedor.xiakan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.json.JSONObject
import com.dalmedor.xiakan.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {
    @Test
    fun loadsTheGivenPageUnderItsTitleAndClosesOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java)
            .putExtra("load_web_url", "https://example.org/help").putExtra("title", "反馈帮助")
        // setup() runs the activity through create, start, resume and visible, so the page load
        // has already been requested when the assertions run.
        val page = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        val bar = page.findViewById<View>(R.id.rl_title)
        assertEquals("反馈帮助", bar.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, bar.visibility)
        // The WebView is the frame's first child rather than a view found by id; the cast fails if
        // anything else sits at index 0.
        val web = page.findViewById<FrameLayout>(R.id.webView).getChildAt(0) as WebView
        assertEquals("https://example.org/help", shadowOf(web).lastLoadedUrl)
        bar.findViewById<View>(R.id.iv_back).performClick()
        assert(page.isFinishing)
    }

    /**
     * Builds the activity with only the URL extra, leaving the title unset.
     */
    private fun open(url: String): H5Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java).putExtra("load_web_url", url)
        return Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
    }

    @Test
    fun backStepsBackThroughThePagesBeforeClosing() {
        val page = open("https://example.org/help")
        val web = page.findViewById<FrameLayout>(R.id.webView).getChildAt(0) as WebView
        // the engine's history: the first page, then a link tapped in it, kept in this web view
        shadowOf(web).pushEntryToHistory("https://example.org/help")
        // Calling the client's override hook directly plays the part of a tapped link. The history
        // entry is pushed by hand, so web.url reports the second entry and one back click must pop
        // to the first rather than finish.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.org/help/faq")
        shadowOf(web).pushEntryToHistory("https://example.org/help/faq")
        assertEquals("https://example.org/help/faq", web.url)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertEquals("https://example.org/help", web.url)
        assertFalse(page.isFinishing)
        // The second back click finds no earlier entry left and finishes the activity.
        page.findViewById<View>(R.id.iv_back).performClick()
        assert(page.isFinishing)
    }

    @Test
    fun thePageAsksTheAndroidBridgeForTheVersionAndIsCalledBack() {
        val page = open("https://example.org/help")
        val web = page.findViewById<FrameLayout>(R.id.webView).getChildAt(0) as WebView
        // the page's script calls window.android.H5GetVersion()
        val bridge = shadowOf(web).getJavascriptInterface("android")
        // Reflection calls the bridge method by name, as the page's script would, without the test
        // depending on the bridge object's class.
        bridge.javaClass.getMethod("H5GetVersion").apply { isAccessible = true }.invoke(bridge)
        // The reply is evaluated asynchronously, so the looper runs until some script has been
        // evaluated.
        idleUntil { shadowOf(web).lastEvaluatedJavascript != null }
        val script = shadowOf(web).lastEvaluatedJavascript
        // The evaluated script has the form javascript:callH5(<json>). Stripping that wrapper
        // leaves a JSON object whose data field is itself a JSON string, hence the second parse.
        val reply = JSONObject(script.removePrefix("javascript:callH5(").removeSuffix(")"))
        assertEquals("H5GetVersion", reply.getString("apiName"))
        assertEquals("1.1.4", JSONObject(reply.getString("data")).getString("versionName"))
    }
}
