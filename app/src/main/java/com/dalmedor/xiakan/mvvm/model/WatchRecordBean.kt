/*
 * Holds one page of Drama entries plus page numbers, total count and next/previous flags.
 */
package com.dalmedor.xiakan.mvvm.model

data class WatchRecordBean(
    val current_page: Int,
    val data: List<Drama>,
    val last_page: Int,
    val total: Int,
    val has_next: Boolean,
    val has_prev: Boolean
)
