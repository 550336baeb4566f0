/*
 * Carries a drama's detail, with property names matching JSON keys as written, so it needs no
 * @SerializedName.
 */
package com.dalmedor.xiakan.mvvm.model

/**
 * follow is the only mutable property, so its state can be changed on an existing instance without
 * copying.
 */
data class MovieDetailBean(
    val ad_priority: Int,
    val cover: String,
    val description: String,
    val drama_id: Int,
    val episode_price: Int,
    val episode_total: Int,
    var follow: Boolean,
    val follows_count: String,
    val free_episode_total: Int,
    val id: String,
    val image: String,
    val is_iaa: Int,
    val last_watch_episode_id: String,
    val last_watch_episode_name: String,
    val last_watch_episode_sequence: Int,
    val movie_id: Int,
    val name: String,
    val sequence: Int,
    val status: Int,
    val tags: List<String>,
    val title: String,
    val visible: Int
)
