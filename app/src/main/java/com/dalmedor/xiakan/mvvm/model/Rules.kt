package com.dalmedor.xiakan.mvvm.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Serializable, so every field type must stay serializable. isSelect defaults to false and
 * withdraw to "0" when not supplied.
 */
data class Rules(@c_2("level") val level: String, @c_2("ratio") val ratio: String, @c_2("money") val money: String, @c_2("desc") val desc: String,
                 @c_2("flag") val flag: String, @c_2("disabled") val disabled: String, @c_2("progress") val progress: Int, @c_2("isSelect") var isSelect:Boolean = false,
                 @c_2("withdraw") var withdraw:String = "0"):Serializable, MultiItemEntity {
    /**
     * Every Rules instance reports the fixed item type 21.
     */
    override val itemType: Int get() {
        return 21
    }

}
