/*
 * Gson model of one cash record with balance, amount, withdraw status and id, remark and dates,
 * serializable so it can be passed whole.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Cash(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("money")
    val money: String,
    @SerializedName("withdraw_status")
    val withdrawStatus: String,
    @SerializedName("withdraw_id")
    val withdrawId: String,
    @SerializedName("remark")
    val remark: String
):Serializable,MultiItemEntity{
    /**
     * Returns the constant 18 for every instance, so all Cash rows in a BaseRecyclerViewAdapter
     * multi-item list share one view type.
     */
    override val itemType: Int get() {
        return 18
    }
}
