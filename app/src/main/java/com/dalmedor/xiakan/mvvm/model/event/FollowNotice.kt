package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe:关注或取消关注
 */

data class FollowNotice(var follow: Boolean, var movie_id: String = "")
