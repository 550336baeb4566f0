/*
 * Holds the payment parameters, timestamp included, as non-null strings inside an order response.
 */
package com.dalmedor.xiakan.mvvm.model

data class PayInfo(
    val appId: String,
    val nonceStr: String,
    val packageValue: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)
