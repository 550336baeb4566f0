/*
 * Mirrors Data field for field; the selection flags are constructor properties, so toggling them
 * changes equals and hashCode.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Data1(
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
     * Only this value, 22 against Data's 2, tells the multi-item adapter which layout to use.
     */
    override val itemType: Int get() {
       return 22
    }
}
