package com.dalmedor.xiakan.mvvm.view.h5

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import android.content.Intent
import com.dalmedor.xiakan.R
import org.junit.Assert.assertEquals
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
        val page = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        val bar = page.findViewById<View>(R.id.rl_title)
        assertEquals("反馈帮助", bar.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, bar.visibility)
        val web = page.findViewById<FrameLayout>(R.id.webView).getChildAt(0) as WebView
        assertEquals("https://example.org/help", shadowOf(web).lastLoadedUrl)
        bar.findViewById<View>(R.id.iv_back).performClick()
        assert(page.isFinishing)
    }
}
