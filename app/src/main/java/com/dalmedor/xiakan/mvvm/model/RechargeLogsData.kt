/*
 * Holds one recharge history record that Gson fills from snake_case JSON keys, with its purchase
 * time, amount and the membership period it grants, and gives every record list view type 25.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as JsonField
import com.chad.library.adapter.base.entity.MultiItemEntity as MultiItem

data class RechargeLogsData(
    @JsonField("created_at")
    val createdAt: String,
    @JsonField("day")
    val day: Int,
    @JsonField("expired")
    val expired: String,
    @JsonField("name")
    val name: String,
    @JsonField("type")
    val type: Int,
    @JsonField("type_description")
    val typeDescription: String,
    @JsonField("user_id")
    val userId: Int,
    @JsonField("vip_endtime")
    val vipEndtime: String,
    @JsonField("vip_id")
    val vipId: Int,
    @JsonField("money")
    val money: String,
    @JsonField("vip_starttime")
    val vipStarttime: String
) : MultiItem {
    /**
     * This fixed value is distinct from the 12, 13 and 24 used by the other recharge row types.
     */
    override val itemType: Int get() {
        return 25
    }
}
