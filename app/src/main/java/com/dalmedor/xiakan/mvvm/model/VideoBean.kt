/*
 * Describes one video episode; the follow and like fields are var, so they can be updated in place
 * without copying the bean.
 */
package com.dalmedor.xiakan.mvvm.model

data class VideoBean(
    val cover_url: String,
    val desc: String,
    val episode: Int,
    val episodes: Int,
    var follow_num: Int,
    val id: Int,
    var is_follow: Int,
    var like_num: Int,
    val title: String,
    val total_episodes: Int,
    val video_url: String,
    var is_like: Int,
    val fname: String?
)
