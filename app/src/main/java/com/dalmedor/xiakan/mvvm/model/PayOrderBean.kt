/*
 * Pairs an order number with the parameters needed to pay it.
 */
package com.dalmedor.xiakan.mvvm.model

data class PayOrderBean(
    val order_no: String,
    val pay_info: PayInfo
)
