/*
 * Holds one page of recharge history: the entries on that page, plus page counters and
 * next/previous flags for paging.
 */
package com.dalmedor.xiakan.mvvm.model

import com.google.gson.annotations.SerializedName as JsonField

data class RechargeLogsBean(
    @JsonField("current_page")
    val currentPage: Int,

    @JsonField("data")
    val data: List<RechargeLogsData>,


    @JsonField("has_next")
    val hasNext: Boolean,

    @JsonField("has_prev")
    val hasPrev: Boolean,
    @JsonField("last_page")
    val lastPage: Int,
    @JsonField("total")
    val total: Int
)
