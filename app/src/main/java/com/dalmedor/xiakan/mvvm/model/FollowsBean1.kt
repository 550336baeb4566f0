/*
 * Same paging shape as FollowsBean, but its page holds Data1 entries.
 */
package com.dalmedor.xiakan.mvvm.model

data class FollowsBean1(
    val current_page: kotlin.Int,
    val data: MutableList<Data1>,
    val has_next: kotlin.Boolean,
    val has_prev: kotlin.Boolean,
    val last_page: kotlin.Int,
    val total: kotlin.Int
)
