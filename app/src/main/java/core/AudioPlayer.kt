package core

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays a short sound from res/raw once; each play uses its own player, released when it ends.
 */
class AudioPlayer(private val context: Context) {

    fun play(@RawRes resId: Int) {
        // MediaStoreImageThumbLoader null when the resource cannot be played; nothing plays then.
        val player = MediaPlayer.create(context, resId) ?: return
        // A separate player for each call, so overlapping sounds do not cut each other off.
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
