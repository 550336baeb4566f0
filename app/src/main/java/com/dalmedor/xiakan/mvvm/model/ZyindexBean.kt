/*
 * Carries one item's fields under their JSON names. Any-typed fields leave their value shape open,
 * and the var fields (follow, favorite, counts, url, resource, beek) can be changed after
 * creation.
 */
package com.dalmedor.xiakan.mvvm.model

/**
 * resource defaults to an empty string, so Kotlin callers may omit it; every other field must be
 * passed.
 */
data class ZyindexBean(
    val binge_watch: Int,
    val block_id: Int,
    val created_at: Any,
    val description: String,
    val episode_total: Int,
    var follow: Boolean,
    var follows_count: String,
    var shared_count: String,
    val id: String,
    val image: String,
    val last_watch_episode_id: String,
    val last_watch_episode_name: String,
    val movie_id: String,
    val page_id: Int,
    val platform_type_list: Any,
    val status: Int,
    val tags: Any?,
    val title: String,
    val top_name: String,
    val type: Int,
    val updated_at: Any,
    var url: String?,
    val weigh: Int,
    var favorite: Boolean,
    var favorite_count: String,
    var resource :String?="",
    var beek: Float
)
