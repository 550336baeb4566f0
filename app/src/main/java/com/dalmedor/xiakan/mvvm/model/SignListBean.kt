/*
 * Summarises sign-in state that Gson reads from JSON. Days is a string here, while SignSignBean
 * keeps days as an Int.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class SignListBean(
    @SerializedName("desc") val desc: String,
    @SerializedName("days") val days: String,
    @SerializedName("list") val list: List<SignItem>,
    @SerializedName("sign") val sign: Int
)
