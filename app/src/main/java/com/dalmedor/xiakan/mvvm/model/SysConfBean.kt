/*
 * Holds the system configuration that Gson reads from JSON. Each property is bound to its JSON key
 * by @SerializedName, not by its Kotlin name.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Only versionCode is an Int. Flags such as forceUpdate and recharge_switch are strings, so any
 * check on them must compare against string values.
 */
data class SysConfBean(
    @SerializedName("about_us")
    val aboutUs: String,
    @SerializedName("appVer")
    val appVer: String,
    @SerializedName("contact_us")
    val contactUs: String,
    @SerializedName("customer_tel")
    val customerTel: String,
    @SerializedName("legal_notices")
    val legalNotices: String,
    @SerializedName("vip_agent")
    val vipAgent: String,
    @SerializedName("privacy_policy")
    val privacyPolicy: String,
    @SerializedName("ad_placement_id")
    val adPlacementId: String? = "",
    @SerializedName("update_desc")
    val updatedesc: String,
    @SerializedName("force_update")
    val forceUpdate: String,
    @SerializedName("update_url")
    val updateUrl: String,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("user_agent")
    val userAgent: String,
    @SerializedName("recharge_switch")
    val recharge_switch:String
)
