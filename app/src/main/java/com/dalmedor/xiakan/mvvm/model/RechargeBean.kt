/*
 * Holds gold_coin, sequel_price, a vip_date string and the recharge item list.
 */
package com.dalmedor.xiakan.mvvm.model

data class RechargeBean(
    val gold_coin: Int,
    val list: List<RechargeBeanItem>,
    val sequel_price: Int,
    val vip_date: String
)
