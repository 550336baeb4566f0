/*
 * Turns an OkHttp response into the data of a Response<T> wrapper, using the type arguments
 * TypeParser holds in types. The body is converted first. Missing String or List data is replaced
 * with an empty value. The data is returned only for code 2000 or 0. Any other code throws
 * ParseException with the code and message. Before that throw, 4002 and 4022 post a
 * LoginCodeEvent, and 401 routes to login when MainActivity is on the stack.
 */
package com.dalmedor.xiakan.http

import rxhttp.wrapper.parse.TypeParser

import com.google.gson.JsonSyntaxException
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.event.LoginCodeEvent
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.utils.DialogUtil

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import app.core.AppRouter
import app.core.ConfirmCallback

import rxhttp.wrapper.exception.ParseException

import org.greenrobot.eventbus.EventBus

import app.ui2.ActivityStack
import rxhttp.wrapper.utils.convertTo

open class ResponseParser<T> : TypeParser<T> {

    constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        val result: Response<T>? = try {
            response.convertTo(Response::class, *types) //请求结果转换成 Response<T>
        }catch (e: Exception){
            // Only a JsonSyntaxException whose message has this text is swallowed; it becomes a
            // success wrapper with code 2000 and null data, so the empty-value defaults below
            // apply.
            val s = "Expected BEGIN_ARRAY but was BEGIN_OBJECT"
            if(e is JsonSyntaxException){
                if(e.message?.contains(s) == true){
                    Response<T>(2000, "OK")
                }else{
                    throw e
                }
            }else{
                throw e
            }
        }
        val data: T? = result?.data //获取Response<T>的data字段

        var mData: T? = data
        //非Response<List<xxx>>类型
        if (data == null && types[0] === String::class.java) {
            mData = "" as T
        }
        //Response<List<xxx>>类型
        if (data == null && types[0] is ParameterizedType) {
            val p0: ParameterizedType = types[0] as ParameterizedType
            if (p0.rawType == List::class.java) {
                mData = emptyList<Any>() as T
            }
        }
        //code 为 2000 或 0 时视为成功
        if (result?.code == 2000 || result?.code == 0) {
            return mData as T
        } else {
            var msg = result?.message ?: ""
            when (result?.code) {
                4002 -> {
                    // The cast needs T to be AuthWxLoginBean and the data to be non-null;
                    // otherwise it throws instead of posting the event.
                    val bean = mData as AuthWxLoginBean
                    EventBus.getDefault().post(LoginCodeEvent("4002", bean.openId))
                }
                4022 -> {
                    val bean = mData as AuthWxLoginBean
                    EventBus.getDefault().post(LoginCodeEvent("4022", bean.token))
                }
                401 ->{
                    if (ActivityStack.getInstance().hasActivity(MainActivity::class.java)){
                        AppRouter.navigateToLogin()
                    }
                }
            }
            throw ParseException(result?.code.toString(), msg, response)
        }
    }

    /**
     * Confirming the dialog finishes every activity on the stack; cancelling does nothing.
     */
    private fun showLoginOtherDialog(){
        DialogUtil.showConfirmDialog(content = "您的账号已在其它设备登录", listener = object :ConfirmCallback{
            override fun sure() {
                ActivityStack.getInstance().finishAll()
            }

            override fun cancle() {
            }
        })
    }

}
