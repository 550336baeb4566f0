/*
 * One charge record, with coin counts before and after the change and the coins added.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChargeRecordBean(
    val add_coin: Int,
    val aft_coin: Int,
    val amount: String,//变更金额
    val created_at: String,
    val id: Int,
    val pre_coin: Int,
    val type: Int,
    val way: Int //充值渠道
):MultiItemEntity{
    /**
     * Fixed at 11 for every record, so an adapter gives all records one view type.
     */
    override val itemType: Int get() {
        return 11
    }
}
