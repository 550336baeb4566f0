package com.dalmedor.xiakan.mvvm.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The c_2 keys keep createdAt bound to created_at, so renaming a property does not change the
 * field it is read from.
 */
data class CoinsIst(
    @c_2("balance")
    val balance: String,
    @c_2("created_at")
    val createdAt: String,
    @c_2("date")
    val date: String,
    @c_2("remark")
    val remark: String
): Serializable,MultiItemEntity{
    /**
     * Always returns view type 19, so every coin row uses one layout.
     */
    override val itemType: Int get() {
        return 19
    }
}
