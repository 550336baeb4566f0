package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

data class TaskListBean1(val type:Int,val itemBean: List<ItemBean>):a_2 {
    /**
     * This always returns 16 and ignores the type property.
     */
    override val itemType: Int get() {
        return 16
    }
}
