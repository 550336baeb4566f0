/*
 * Wires a TUIPlayerManager to a TUIShortVideoView and one TUIShortVideoItemView bound to a
 * loopback source. It then checks that binding, starting and resuming each return 100100. Once the
 * main looper has run, the item view must have no controller attached. The manager is released at
 * the end.
 */
package com.tencent.qcloud.tuiplayer

import android.os.Looper
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoItemView
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    @Test
    fun bindingAndPlaybackEndInTheLicenceError() {
        val context = RuntimeEnvironment.getApplication()
        val source = TUIVideoSource().apply { videoURL = "http://127.0.0.1/a.mp4" }
        val manager = TUIPlayerManager(context, TUIShortVideoView(context, null))
        manager.setModels(listOf(source))
        val itemView = TUIShortVideoItemView(context)
        itemView.createDisplayView()
        itemView.bindVideoModel(source)

        assertEquals(100100, manager.bindVideoView(itemView))
        assertEquals(100100, manager.startCurrent())
        assertEquals(100100, manager.resumeCurrent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, itemView.controller)
        manager.release()
    }
}
