/*
 * A POST JSON request whose body comes unchanged from the inherited JsonParam.
 */
package com.dalmedor.xiakan.http

import okhttp3.RequestBody

import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method

class PostEncryptJsonParam(url: String) : JsonParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        return super.getRequestBody()
    }
}
