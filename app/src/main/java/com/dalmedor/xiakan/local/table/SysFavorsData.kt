/*
 * Room entity for the sysFavorsData table that also serves as an item for a multi-type list
 * adapter. Level bounds, image fields and text fields are stored as columns. The three @Ignore
 * fields live only in memory and are never written to the table.
 */
package com.dalmedor.xiakan.local.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity(tableName = "sysFavorsData")
data class SysFavorsData(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var level: Int = 0,
        var max_value: Int = 0,// 上限
        var min_value: Int = 0,// 下限
        var image: String? = "",
        var title_image:String? = "",  // title图片
        var back_image:String? = "",  // 背景图片
        var content_image: String? = "",  // 内容占位图
        var content1: String? = "",
        var content2: String? = "",
        var show: Int = 0,
        @Ignore
        var isCurrentLevel: Boolean = false,
        @Ignore
        var isNextLevel: Boolean = false,
        @Ignore
        var curLevel: Int = 0): MultiItemEntity {

    /**
     * Every instance reports the same view type, 11, to the adapter.
     */
    override val itemType: Int get() {
        return 11
    }
}
