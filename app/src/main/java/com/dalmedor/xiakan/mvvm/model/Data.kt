/*
 * Carries one series entry: cover, description, episode count and last-watched episode, plus
 * isSelect and showSelect flags that default to false.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Data(
    val category_name: String,
    val cover: String,
    val description: String,
    val episode_total: Int,
    val id: String,
    val last_watch_episode_id: Int,
    val last_watch_episode_name: String,
    val name: String,
    val status: Int,
    val status_text: String,
    val tags: Any,
    val visible: Int,
    var isSelect:Boolean = false,
    var showSelect:Boolean = false
):MultiItemEntity{
    /**
     * Returning 2 gives these rows a view type apart from Data1, which returns 22.
     */
    override val itemType: Int get() {
       return 2
    }
}
