/*
 * Drives the player kit's internal classes directly instead of through TUIPlayerManager: a
 * controller bound to a VodPlayerDelegate, the preload queue, the live player, observer
 * bookkeeping in TUIPreloadApi and NetworkReceiver registration. All the tests share one bridge,
 * whose methods do nothing or report index 0, and one config built from default VOD and live
 * strategies. Time is advanced on Robolectric's main looper. The preload test also sleeps in real
 * time, because its worker handler runs on its own thread.
 */
package com.tencent.qcloud.tuiplayer

import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import com.tencent.qcloud.tuiplayer.core.LivePlayerImpl
import com.tencent.qcloud.tuiplayer.core.NetworkReceiver
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfigManager
import com.tencent.qcloud.tuiplayer.core.VodPlayerDelegate
import com.tencent.qcloud.tuiplayer.core.WorkerHandler
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.preload.TUIPreloadApi
import com.tencent.qcloud.tuiplayer.core.api.preload.TUIPreloadObserver
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer
import com.tencent.qcloud.tuiplayer.core.impl.PlayerControllerImpl
import com.tencent.qcloud.tuiplayer.core.impl.PlayerManagerImpl
import com.tencent.qcloud.tuiplayer.core.player.NetStatusHolder
import com.tencent.qcloud.tuiplayer.core.preload.PreloadController
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoItemView
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The kit's classes below the licence check, driven as the kit drives them once it passes. */
@RunWith(RobolectricTestRunner::class)
class PlaybackBehindLicenceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bridge = object : TUIPlayerBridge {
        override fun getCurrentPlayingIndex() = 0
        override fun changeCurPos(index: Int) {}
        override fun postHandlePlayCurrent(index: Int) {}
        // postOnMain drops its runnable, so nothing the kit posts through the bridge runs in these
        // tests.
        override fun postOnMain(runnable: Runnable) {}
        override fun onCurrentPlayEnd() {}
        override fun onVodPlayerReady(player: ITUIVodPlayer, source: TUIVideoSource) {}
    }
    private val config = TUIPlayerConfigManager(TUIPlayerVodStrategy.Builder().build(), TUIPlayerLiveStrategy.Builder().build())

    @Test
    fun controllerStartsPausesSeeksAndReportsProgress() {
        val source = TUIVideoSource().apply { videoURL = "http://127.0.0.1/a.mp4" }
        val itemView = TUIShortVideoItemView(context).apply { createDisplayView(); bindVideoModel(source) }
        val controller = PlayerControllerImpl(bridge, NetStatusHolder(), config)
        val player = VodPlayerDelegate(context, "test")
        val events = mutableListOf<String>()
        val progress = mutableListOf<Int>()
        val layer = object : TUIVodLayer() {
            override fun tag() = "test"
            override fun createView(parent: ViewGroup): View = View(parent.context)
            override fun onPlayBegin() { events.add("begin") }
            override fun onPlayPause() { events.add("pause") }
            override fun onSeek(position: Float) { events.add("seek $position") }
            override fun onPlayEvent(player: ITUIVodPlayer, event: Int, bundle: Bundle) {
                // Only events numbered 2005 are recorded, and each adds the EVT_PLAY_PROGRESS_MS
                // value from its bundle.
                if (event == 2005) progress.add(bundle.getInt("EVT_PLAY_PROGRESS_MS"))
            }
        }
        controller.bindPlayer(itemView, player, StrategyHelper.getCacheKey(source))
        // The layer is added after binding and before startPlay, so it hears playback from its
        // start.
        controller.addPlayerObserver(layer)
        player.startPlay(source)
        // 1.6 s of looper time must produce at least two progress values, the last at 1000 ms or
        // more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertTrue(controller.isPlaying)
        assertTrue(progress.size >= 2 && progress.last() >= 1000)

        controller.pause()
        controller.seekTo(5f)
        assertFalse(controller.isPlaying)
        // resume returns 100100 and leaves the player paused, and the following second of looper
        // time confirms it: the position stays at the 5 s seek target, within 0.01.
        assertEquals(100100, controller.resume())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(player.isPlaying)
        assertEquals(5f, player.currentPlaybackTime, 0.01f)
        // The layer sees exactly one begin, one pause and the seek with its float position; resume
        // adds nothing.
        assertEquals(listOf("begin", "pause", "seek 5.0"), events)
    }

    @Test
    fun preloadQueueCompletesTheNextItem() {
        val holder = TUIVideoDataHolder()
        // The worker handler runs on its own thread, so preload progress has to be waited for in
        // real time.
        val preload = PreloadController(context, WorkerHandler.create("test"), holder, bridge, config)
        val sources: List<TUIPlaySource> = listOf("a", "b").map { TUIVideoSource().apply { videoURL = "http://127.0.0.1/$it.mp4" } }
        holder.setSource(StrategyHelper.createPlaySessions(sources, config, 1, Handler(Looper.getMainLooper())))
        preload.preloadCurrent()
        val next = holder.get(1)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten real seconds, sleeping 20 ms and advancing the main looper 20 ms
        // each round, until the second item's state for its resolution reaches 3.
        while (next.getPreloadStateForSize(next.resolution) != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(3, next.getPreloadStateForSize(next.resolution))
        // The first item is expected to be in state 1 while the second reaches 3.
        assertEquals(1, holder.get(0).getPreloadStateForSize(holder.get(0).resolution))
        preload.stopAll()
    }

    @Test
    fun liveStreamStaysPlayingThroughAudioReportsAndSizesALaterView() {
        val player = LivePlayerImpl(context, "live")
        player.startPlay(TUILiveSource().apply { url = "rtmp://127.0.0.1/live" })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
        // Volume, audio frame and local recording callbacks arrive while the stream plays, and
        // none of them may clear isPlaying.
        player.onPlayoutVolumeUpdate(player.livePlayer, 30)
        player.onPlayoutAudioFrame(player.livePlayer, null)
        player.onLocalRecordBegin(player.livePlayer, 0, "/tmp/live.mp4")
        player.onLocalRecording(player.livePlayer, 1000, "/tmp/live.mp4")
        assertTrue(player.isPlaying)

        player.onVideoResolutionChanged(player.livePlayer, 1280, 720)
        val view = TUIVideoRenderView(context).apply { layout(0, 0, 1080, 1920) }
        player.setDisplayView(view)
        // The view is 1080 wide and the video 1280 by 720, so the height is 1080 × 720 / 1280 =
        // 607.5, kept as 607; the size is applied to a view set after the resolution was reported.
        assertEquals(607, view.renderView.layoutParams.height)
        // Recycling the player through a manager has to stop it.
        PlayerManagerImpl(context, bridge).apply { recyclePlayer(player, "gone"); release() }
        assertFalse(player.isPlaying)
    }

    @Test
    fun controllerLetsGoOfTheVodPlayerForACustomOneAndVodStopLeavesNoTimer() {
        val controller = PlayerControllerImpl(bridge, NetStatusHolder(), config)
        val source = TUIVideoSource().apply { videoURL = "http://127.0.0.1/a.mp4" }
        val player = VodPlayerDelegate(context, "test")
        controller.bindPlayer(TUIShortVideoItemView(context).apply { createDisplayView(); bindVideoModel(source) }, player, "a")
        val customView = TUIShortVideoItemView(context)
        // A dynamic proxy implements ITUIBasePlayer with every call returning null; binding it
        // replaces the VOD player on the controller.
        val custom = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITUIBasePlayer::class.java)) { _, _, _ -> null }
        controller.bindPlayer(customView, custom as ITUIBasePlayer, "b")
        controller.resetCurrent()
        // After resetCurrent, the custom player's view is left with no controller.
        assertEquals(null, customView.controller)

        player.startPlay(source)
        shadowOf(Looper.getMainLooper()).idle()
        player.stop()
        // Robolectric reports Duration.ZERO when nothing is queued on the main looper, so stopping
        // the VOD player must leave no scheduled task behind.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun preloadObserversMayLeaveWhileNotified() {
        val api = TUIPreloadApi.getInstance()
        val heard = mutableListOf<String>()
        api.addObserver(object : TUIPreloadObserver {
            override fun onVodPreloadStatusChanged(source: TUIVideoSource?, state: Int, duration: Long) {
                heard.add("first")
                // The observer removes itself during the callback, and the observer after it must
                // still be notified.
                api.removeObserver(this)
            }
        })
        api.addObserver { _, _, _ -> heard.add("second") }
        api.notifyPreloadStateChanged(TUIVideoSource(), 3, 0)
        assertEquals(listOf("first", "second"), heard)
        // TUIPreloadApi is a shared instance, so clearing its observers keeps them from reaching
        // other tests.
        api.clearObservers()
    }

    @Test
    fun networkReceiverRegistersOnTheApplicationItUnregistersFrom() {
        val componentContext = context.createConfigurationContext(Configuration())
        // The constructor is not accessible, so reflection opens it before creating the receiver.
        val receiver = NetworkReceiver::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        receiver.addListener({}, "net", componentContext)
        // The registration is captured before releaseListeners, which unregisters it.
        val registered = shadowOf(context).registeredReceivers.single { it.broadcastReceiver === receiver }
        receiver.releaseListeners("net")
        // The receiver was registered on the application's base context, not on the configuration
        // context passed to addListener.
        assertEquals(context.baseContext, registered.context)
    }
}
