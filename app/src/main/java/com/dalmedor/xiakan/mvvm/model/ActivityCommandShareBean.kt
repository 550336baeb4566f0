/*
 * Gson wrapper that maps the command_share_info JSON key to a CommandShareInfo.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class ActivityCommandShareBean(
    @SerializedName("command_share_info")
    val commandShareInfo: CommandShareInfo
)
