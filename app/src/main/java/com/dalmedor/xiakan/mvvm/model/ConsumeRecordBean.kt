/*
 * A coin consumption record with before, after and reduced counts; itemType 10 selects its adapter
 * layout.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ConsumeRecordBean(
    val title:String,
    val id:Int,
    val pre_coin:Int,
    val aft_coin:Int,
    val reduce_coin:Int,
    val created_at:String,
):MultiItemEntity{
    override val itemType: Int get() {
       return 10
    }
}
