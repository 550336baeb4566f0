/*
 * Holds a login result: token and its expiry, user and app ids, channel code, utdid.
 */
package com.dalmedor.xiakan.mvvm.model

data class AppLoginBean(
    val actived_at: String,
    val app_id: String,
    val channel_code: String,
    val token: String,
    val token_expired_at: String,
    val user_id: Int,
    val utdid: String
)
