package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only adPlacementId is nullable and has a default, so callers may omit it. Every other field is
 * required. versionCode is an Int, while appVer and forceUpdate are kept as strings.
 */
data class SysConfBean(
    @c_2("about_us")
    val aboutUs: String,
    @c_2("appVer")
    val appVer: String,
    @c_2("contact_us")
    val contactUs: String,
    @c_2("customer_tel")
    val customerTel: String,
    @c_2("legal_notices")
    val legalNotices: String,
    @c_2("vip_agent")
    val vipAgent: String,
    @c_2("privacy_policy")
    val privacyPolicy: String,
    @c_2("ad_placement_id")
    val adPlacementId: String? = "",
    @c_2("update_desc")
    val updatedesc: String,
    @c_2("force_update")
    val forceUpdate: String,
    @c_2("update_url")
    val updateUrl: String,
    @c_2("version_code")
    val versionCode: Int,
    @c_2("user_agent")
    val userAgent: String,
    @c_2("recharge_switch")
    val recharge_switch:String
)
