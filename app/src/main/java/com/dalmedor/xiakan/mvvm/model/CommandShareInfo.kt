package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is bound to the snake_case key named in its c_2 annotation, so renaming a property
 * leaves the mapping unchanged.
 */
data class CommandShareInfo(
    @c_2("dy_deeplink")
    val dyDeeplink: String,
    @c_2("dy_qr_code_url")
    val dyQrCodeUrl: String,
    @c_2("dy_share_command")
    val dyShareCommand: String,
    @c_2("dy_share_link")
    val dyShareLink: String,
    @c_2("dylite_deeplink")
    val dyliteDeeplink: String,
    @c_2("dy_zlink")
    val dyZlink: String
)
