package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Here days is an Int, unlike the String days in SignListBean.
 */
data class SignSignBean(@c_2("days") val days: Int,@c_2("reward") val reward: String)
