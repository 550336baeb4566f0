/*
 * List entry whose itemType is fixed at 16, whatever its type field holds.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskListBean1(val type:Int,val itemBean: List<ItemBean>):MultiItemEntity {
    override val itemType: Int get() {
        return 16
    }
}
