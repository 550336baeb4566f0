/*
 * Gson-mapped sign-in day with index, reward and a mutable sign value; as a list item it always
 * reports view type 15.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity as Item

data class SignItem(

    @SerializedName( value = "index")
    val index: String,

    @SerializedName( value = "reward")
    val reward: String,

    @SerializedName( value = "sign")
    var sign: Int

): Item {
    override val itemType: Int get() {
        return 15
    }
}
