/*
 * A POST form request whose body comes unchanged from the inherited FormParam.
 */
package com.dalmedor.xiakan.http

import okhttp3.RequestBody

import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class PostEncryptFormParam(url: String) : FormParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        return super.getRequestBody()
    }
}
