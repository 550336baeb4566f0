/*
 * Represents one episode entry with coin cost, like state, playback URL and an unlock flag
 * defaulting to false.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoDetailItem(
    val consume_coin: Int,
    val episode: Int,
    var is_like: Int,
    var like_num: Int,
    val title: String,
    var video_url: String,
    val fname: String,
    var isJieSuo: Boolean = false
) : MultiItemEntity {
    /**
     * Every instance reports type 7, so a multi-item adapter treats all episodes as one view type.
     */
    override val itemType: Int get() {
        return 7
    }

}
