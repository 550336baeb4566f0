/*
 * Holds one list entry whose snake_case fields match its keys, with a fixed item type for a
 * multi-item adapter.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only type has a default (0) and can be reassigned; every other field is required and read-only.
 */
data class LikeRecBean(
    val id: String,
    val title: String,
    val cover_url: String,
    val desc: String,
    val label: String,
    val total_episodes: Int,
    val episodes: Int,
    val hot_num: Int,
    var type: Int = 0,
    val categorys: String,
    val follow_num: String,
    val selected_week: Int,
) : MultiItemEntity {

    /**
     * Constant 14, distinct from ItemBean's 17 and LikeBean's 2.
     */
    override val itemType: Int get() = 14

}
