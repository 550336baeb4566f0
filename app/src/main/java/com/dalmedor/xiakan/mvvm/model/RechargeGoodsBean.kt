/*
 * Holds one purchasable goods entry that Gson fills from snake_case JSON keys, and gives every
 * instance list view type 24.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as JsonField
import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

data class RechargeGoodsBean(
    @JsonField("id")
    val id: String,
    @JsonField("day")
    val day: String,
    @JsonField("description")
    val description: String,
    @JsonField("mark")
    val mark: String,
    @JsonField("money")
    val money: String,
    @JsonField("name")
    val name: String,
    @JsonField("org_money")
    val orgMoney: String,
    @JsonField("isSelect")
    var isSelect: Boolean = false,
    @JsonField("recharge_type")
    val rechargeType: String
) : MultiItem {
    /**
     * The value is constant, so every goods row uses one layout whatever its rechargeType is.
     */
    override val itemType: Int get() {
        return 24
    }
}
