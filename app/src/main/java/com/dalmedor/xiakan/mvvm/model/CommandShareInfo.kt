package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the snake_case key named in its SerializedName annotation, so renaming a property
 * leaves the mapping unchanged.
 */
data class CommandShareInfo(
    @SerializedName("dy_deeplink")
    val dyDeeplink: String,
    @SerializedName("dy_qr_code_url")
    val dyQrCodeUrl: String,
    @SerializedName("dy_share_command")
    val dyShareCommand: String,
    @SerializedName("dy_share_link")
    val dyShareLink: String,
    @SerializedName("dylite_deeplink")
    val dyliteDeeplink: String,
    @SerializedName("dy_zlink")
    val dyZlink: String
)
