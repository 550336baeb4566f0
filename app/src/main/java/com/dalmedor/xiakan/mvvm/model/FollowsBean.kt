/*
 * Holds one page of Data entries, with page numbers, next/previous flags and a total count.
 */
package com.dalmedor.xiakan.mvvm.model

data class FollowsBean(
    val current_page: kotlin.Int,
    val data: MutableList<Data>,
    val has_next: kotlin.Boolean,
    val has_prev: kotlin.Boolean,
    val last_page: kotlin.Int,
    val total: kotlin.Int
)
