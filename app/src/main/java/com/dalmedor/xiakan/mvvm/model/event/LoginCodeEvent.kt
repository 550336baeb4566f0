/*
 * Carries two immutable strings, a code and its value, as one event.
 */
package com.dalmedor.xiakan.mvvm.model.event

data class LoginCodeEvent(val code: String, val value: String)
