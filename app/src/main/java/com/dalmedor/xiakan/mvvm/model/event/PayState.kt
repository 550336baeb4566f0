package com.dalmedor.xiakan.mvvm.model.event

/**
 * Describe: 支付成功
 */

data class PayState(var states: Int = 0)
