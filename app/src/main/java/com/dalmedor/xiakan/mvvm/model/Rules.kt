/*
 * Holds one rule level that Gson reads from JSON. Ratio and money stay as strings. It is
 * Serializable so the whole object can be serialized.
 */
package com.dalmedor.xiakan.mvvm.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Rules(@SerializedName("level") val level: String, @SerializedName("ratio") val ratio: String, @SerializedName("money") val money: String, @SerializedName("desc") val desc: String,
                 @SerializedName("flag") val flag: String, @SerializedName("disabled") val disabled: String, @SerializedName("progress") val progress: Int, @SerializedName("isSelect") var isSelect:Boolean = false,
                 @SerializedName("withdraw") var withdraw:String = "0"):Serializable, MultiItemEntity {
    /**
     * Every instance returns the constant 21, so all Rules rows share one view type in a
     * multi-item adapter.
     */
    override val itemType: Int get() {
        return 21
    }

}
