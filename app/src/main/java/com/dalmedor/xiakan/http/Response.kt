package com.dalmedor.xiakan.http

/**
 * The envelope every backend reply comes in; ResponseParser returns data when code is 2000 or 0
 * and otherwise throws with message.
 */
data class Response<T>(val code: Int, val message: String?, val data: T? = null)
