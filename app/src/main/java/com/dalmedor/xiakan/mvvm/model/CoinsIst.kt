package com.dalmedor.xiakan.mvvm.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The SerializedName keys keep createdAt bound to created_at, so renaming a property does not change the
 * field it is read from.
 */
data class CoinsIst(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("remark")
    val remark: String
): Serializable,MultiItemEntity{
    /**
     * Always returns view type 19, so every coin row uses one layout.
     */
    override val itemType: Int get() {
        return 19
    }
}
