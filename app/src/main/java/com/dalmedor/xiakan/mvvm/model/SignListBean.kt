package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Here days is a String and sign an Int.
 */
data class SignListBean(
    @c_2("desc") val desc: String,
    @c_2("days") val days: String,
    @c_2("list") val list: List<Item0>,
    @c_2("sign") val sign: Int
)
