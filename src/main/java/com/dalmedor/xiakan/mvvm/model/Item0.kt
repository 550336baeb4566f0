package com.dalmedor.xiakan.mvvm.model

import m2.SerializedName
import x1.Item

/**
 * SerializedName fixes the keys for index, reward and sign.
 */
data class Item0(

    @SerializedName( value = "index")
    val index: String,

    @SerializedName( value = "reward")
    val reward: String,

    @SerializedName( value = "sign")
    var sign: Int

): Item {
    /**
     * Always view type 15.
     */
    override fun getItemType(): Int {
        return 15
    }
}
