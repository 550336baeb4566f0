/*
 * Holds a series with its episode list, the watched episode, and a mutable follow state and count.
 */
package com.dalmedor.xiakan.mvvm.model

data class VideoDetailBean(
    val cover_url: String,
    val episodes: Int,
    val id: Int,
    var is_follow: Int,
    val list: List<VideoDetailItem>,
    val title: String,
    val total_episodes: Int,
    val watched_episode: Int,
    var follow_num: Int
)
