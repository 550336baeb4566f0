/*
 * Models one episode as an adapter list item; counts and price are strings, and the var fields can
 * be changed in place.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * resource defaults to an empty string and rate to 1.0f when they are not given.
 */
data class EpisodeListBean(
    val episodes_id: kotlin.String,
    val movie_id: kotlin.Int,
    val sequence: kotlin.Int,
    val price: kotlin.String,
    val free: kotlin.Boolean,
    val free_count: kotlin.Int,
    val names: kotlin.String,
    var share_count: kotlin.String,
    var favorites_count: kotlin.String,
    var resource: kotlin.String? = "",
    var favorite: Boolean,
    var follow: Boolean,
    var follows_count: kotlin.String,
    var vid: kotlin.String,
    var cover: kotlin.String,
    var title: kotlin.String,
    var beek: Float,
    var rate: Float = 1.0f
) : MultiItemEntity {
    /**
     * Always 7, so every episode shares one view type.
     */
    override val itemType: Int get() {
       return 7
    }

}
