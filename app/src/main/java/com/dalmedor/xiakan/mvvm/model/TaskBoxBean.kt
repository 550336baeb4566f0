/*
 * Gson-mapped pair of an Int count under "more" and a reward string.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class TaskBoxBean(
    @SerializedName("more")
    val more: Int,
    @SerializedName("reward")
    val reward: String
)
