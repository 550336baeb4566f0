/*
 * Gson model of an auth response with the same fields as AuthDestoryBean plus openId; the
 * SerializedName annotations map each snake_case JSON key to its camelCase property.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class AuthWxLoginBean(
    @SerializedName("actived_at")
    val activedAt: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("login_type")
    val loginType: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("token_expired_at")
    val tokenExpiredAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("open_id")
    val openId: String
)
