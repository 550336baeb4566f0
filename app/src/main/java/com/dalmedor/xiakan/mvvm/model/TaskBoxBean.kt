package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * reward is a String, not a number, unlike the Int more.
 */
data class TaskBoxBean(
    @c_2("more")
    val more: Int,
    @c_2("reward")
    val reward: String
)
