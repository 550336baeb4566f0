/*
 * Holds three payment strings that Gson reads from JSON; the "package" key maps to packageX
 * because package is a Kotlin keyword.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class WithdrawPayBean(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("mchId")
    val mchId: String,
    @SerializedName("package")
    val packageX: String
)
