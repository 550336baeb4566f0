/*
 * Holds a sign-in result, with days as an Int and the reward as a string.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class SignSignBean(@SerializedName("days") val days: Int,@SerializedName("reward") val reward: String)
