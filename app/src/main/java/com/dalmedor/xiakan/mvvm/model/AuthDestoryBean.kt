/*
 * Gson model of an auth response: each SerializedName maps a snake_case JSON key to a camelCase
 * property, covering the token and its expiry, the user id, name, avatar and login type.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

data class AuthDestoryBean(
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
    val userId: Int
)
