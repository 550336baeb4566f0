package com.dalmedor.xiakan.mvvm.model

import x1.a_2

data class TaskListBean1(val type:Int,val itemBean: List<ItemBean>):a_2 {
    /**
     * This always returns 16 and ignores the type property.
     */
    override fun getItemType(): Int {
        return 16
    }
}
