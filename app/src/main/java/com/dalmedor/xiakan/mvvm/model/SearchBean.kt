/*
 * Holds one search result for a movie. Tags is typed Any, so callers must check its runtime shape
 * before using it.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchBean(
    val movie_id: String,
    val name: String,
    val cover: String,
    val episode_total: Int,
    val description: String,
    val status_text: String,
    val tags: Any,
    val hots: String,
    var follows_count: String,
    var favorites_count: String,
    var key: String
) : MultiItemEntity {
    /**
     * Every result reports type 6 to the multi-item adapter.
     */
    override val itemType: Int get() {
        return 6
    }
}
