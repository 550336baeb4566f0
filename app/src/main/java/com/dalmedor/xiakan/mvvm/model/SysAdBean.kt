/*
 * Groups the advertising settings for one uid: video counts, plus an Int and an id for each of the
 * incentive and open-screen adverts.
 */
package com.dalmedor.xiakan.mvvm.model

data class SysAdBean(
    val adv_unlock_video_cnt: Int,
    val day_video_view_cnt: Int,
    val incentive_advert: Int,
    val incentive_advert_id: String,
    val open_screen_advert: Int,
    val open_screen_advert_id: String,
    val uid: String
)
