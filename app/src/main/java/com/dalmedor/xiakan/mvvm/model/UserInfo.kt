/*
 * Holds one user's account record as an immutable value, with device details in a nested Extends
 * value; both compare, hash and copy by all constructor fields.
 */
package com.dalmedor.xiakan.mvvm.model

/**
 * Only name, avatar, mobile, birthday, vip_expired_at, backflow_at and ref accept null; vip is
 * Boolean but is_vip is a String.
 */
data class UserInfo(
    val id: Int,
    val business_id: Int,
    val vip_id: Int,
    val optimizer_id: Int,
    val referral_id: Int,
    val channel_code: String,
    val app_id: String,
    val open_id: String,
    val sex: Int,
    val vip: Boolean,
    val name: String?,
    val avatar: String?,
    val mobile: String?,
    val birthday: String?,
    val level: Int,
    val balance: Int,
    val free_balance: Int,
    val vip_expired_at: String?,
    val is_pay: Int,
    val created_at: String,
    val extends: Extends,
    val src: Int,
    val os: Int,
    val ip: String,
    val ua: String,
    val actived_at: String,
    val backflow_at: String?,
    val is_new: Int,
    val is_white: Int,
    val extend2: String,
    val extend3: String,
    val extend4: String,
    val extend5: String,
    val ref: String?,
    val is_black_list: Int,
    val dyed_at: String,
    val is_disable: Int,
    val now_ip: String,
    val is_vip: String,
    val user_default_channel: Int
) {
    /**
     * All five fields are non-null Strings.
     */
    data class Extends(
        val brand: String,
        val model: String,
        val utdid: String,
        val appVer: String,
        val system: String
    )
}
