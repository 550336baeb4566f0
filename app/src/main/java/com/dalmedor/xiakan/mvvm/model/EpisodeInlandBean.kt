/*
 * Holds one episode's playback, pricing, unlock and ad settings as a plain immutable record,
 * except for the recharge switch. It has no methods of its own beyond what a Kotlin data class
 * generates.
 */
package com.dalmedor.xiakan.mvvm.model

/**
 * All fields are required constructor parameters with no defaults, so every one must be supplied.
 * Some yes/no settings are Int rather than Boolean, counts are String, and description and version
 * are typed Any. Because recharge_switch is a var inside a data class, changing it also changes
 * equals, hashCode and toString results.
 */
data class EpisodeInlandBean(

    /**
     * 更新剧集ID
     */
    val album_episodes_id: String,

    /**
     * 封面图
     */
    val cover: String,

    /**
     * 描述
     */
    val description: Any,

    /**
     * 时长
     */
    val duration: Int,

    val episodes_id: String,

    /**
     * 是否收藏
     */
    val favorite: Boolean,

    /**
     * 收藏数
     */
    val favorites_count: String,

    /**
     * 是否关注
     */
    val follow: Boolean,

    /**
     * 是否免费
     */
    val free: Boolean,

    /**
     * 免费剧集起始
     */
    val free_sequence: Int,

    /**
     * 剧集ID
     */
    val id: Int,

    /**
     * 是否余额支付
     */
    val is_balance_switch: Boolean,

    /**
     * 是否解锁
     */
    val is_pass: Int,

    /**
     * 专辑ID
     */
    val movie_id: Int,

    /**
     * 专辑标题
     */
    val name: String,

    /**
     * 下一视频
     */
    val next_resource: String,

    /**
     * 原始剧集ID
     */
    val origin_episodes_id: Int,

    /**
     * 上一视频
     */
    val pre_resource: String,

    /**
     * 价格
     */
    val price: Int,

    /**
     * 充值角标
     */
    val recharge: Int,

    /**
     * 是否自动播放下个视频
     */
    val redirect: Int,

    /**
     * 广告后可免费看剧集数
     */
    val redirect_episode: Int,

    /**
     * 免费开启时长
     */
    val redirect_sec: Int,

    /**
     * 视频地址
     */
    val resource: String,

    /**
     * h264视频地址
     */
    val resource_h264: String,

    /**
     * h265视频地址
     */
    val resource_h265: String,

    /**
     * 当前剧集
     */
    val sequence: Int,

    /**
     * 分享数
     */
    val shared_count: String,

    /**
     * 用户余额
     */
    val user_balance: Int,

    val version: Any,

    /**
     * 是否显示广告
     */
    val play_ad: Int,
    /**
     * 是否开启广告位
     */
    val movie_ad_switch :Int,
    /**
     * 广告ID
     */
    val ad_placement_id :String,
    val vid :String,

    /**
     * 充值开关
     */
    var recharge_switch: String

)
