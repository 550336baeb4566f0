/*
 * Carries an immutable code string whose origin defaults to "0" if omitted.
 */
package com.dalmedor.xiakan.mvvm.model.event

data class WechatCodeEvent(val code: String, val origin: String = "0")
