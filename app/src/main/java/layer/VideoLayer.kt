/*
 * Draws one feed item's cover, play icon and error text over the TUI player and reacts to the
 * player's callbacks. Binding shows the cover and loads it with Glide, and the first rendered
 * frame hides it. Play and pause toggle the icon and post a PlayingNotitication on EventBus, and
 * an error shows its code. The three views are lateinit and set only in createView, so the player
 * callbacks must come after it.
 */
package layer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.event.PlayingNotitication
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseLayer
import org.greenrobot.eventbus.EventBus

/**
 * Feed page picture layer: the cover until the first frame, a play icon while paused (a tap
 * toggles play and pause), and the player's error when it cannot play. Play and pause are told
 * to the feed's watch-time countdown ("0" runs it, "1" stops it), as the detail layer tells its own.
 */
class VideoLayer : TUIBaseLayer() {

    private lateinit var cover: ImageView
    private lateinit var playIcon: ImageView
    private lateinit var errorText: TextView

    override fun tag(): String = "VideoLayer"

    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        playIcon = ImageView(context).apply {
            setImageResource(R.drawable.ic_play)
            visibility = View.GONE
        }
        errorText = TextView(context).apply { visibility = View.GONE }
        // -1 is MATCH_PARENT, so the cover fills the layer; -2 is WRAP_CONTENT, so the icon and
        // text keep their own size, centered.
        root.addView(cover, FrameLayout.LayoutParams(-1, -1))
        root.addView(playIcon, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        root.addView(errorText, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        root.setOnClickListener {
            // Taps before a player is attached are ignored.
            val player = player ?: return@setOnClickListener
            if (player.isPlaying) player.pause() else player.resumePlay()
        }
        return root
    }

    override fun onBindData(data: TUIVideoSource) {
        super.onBindData(data)
        cover.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        Glide.with(cover).load(data.coverPictureUrl).into(cover)
        show()
    }

    override fun onFirstFrameRendered() {
        super.onFirstFrameRendered()
        cover.visibility = View.GONE
    }

    override fun onPlayBegin() {
        super.onPlayBegin()
        playIcon.visibility = View.GONE
        EventBus.getDefault().post(PlayingNotitication("0"))
    }

    override fun onPlayPause() {
        super.onPlayPause()
        playIcon.visibility = View.VISIBLE
        EventBus.getDefault().post(PlayingNotitication("1"))
    }

    override fun onError(errorCode: Int, errorMsg: String?, extraInfo: android.os.Bundle?) {
        super.onError(errorCode, errorMsg, extraInfo)
        // The cover is not hidden here, so it stays under the text if no frame was rendered.
        errorText.text = "播放失败($errorCode)"
        errorText.visibility = View.VISIBLE
    }
}
