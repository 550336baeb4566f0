/*
 * Holds the database file name and string keys shared across the app. The first six fields are
 * var, so reassigning one at runtime changes the key that every later reader uses.
 */
package app.core

object Constants {

    /**
     * 数据库名称
     */
    var dbName: String = "youliao.db"

    /**
     * 登录Key
     */

    var authorizationKey: String = "Authorization"

    /**
     * 更新微信Key
     */
    var wechatNotifyKey: String = "UpdateWechatNotify"

    var auditLimitKey: String = "audit_limit"

    var dynamicLimitKey: String = "dynamic_limit"

    /**
     * 域名保存Key
     */
    var baseH5UrlKey: String = "base_h5_url"

    // 标签视频列表
    val tagVideoListKey = "tag_video_list"

    // 个性化开启
    val personalOpenKey = "parms_personal_open"

    // 广告开启
    val adOpenKey = "parms_ad_open"

    val chainOpenKey = "parms_chain_open"


}
