/*
 * Holds one recharge option for a multi-type list, with a flag the list can set to mark the chosen
 * row.
 */
package com.dalmedor.xiakan.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

data class RechargeBeanItem(
    val amount: String,
    val id: Int,
    val member_ship: Int,
    val member_type: Int,
    val ori_amount: String,
    val sub: String,
    val type: Int,
    val recharge_coin: Int,
    val gift_coin: Int,

    var isSelect:Boolean=false
):MultiItem{
    override val itemType: Int get() {
        // A type of 2 maps to view type 12, and every other value maps to 13.
        if (type==2) return 12
        return 13
    }
}
