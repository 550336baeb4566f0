/*
 * Turns network and parsing exceptions into user-facing text and shows it as a short toast.
 * getErrorMessage starts from getErrorText's network mapping, then overrides it for HTTP 416, Gson
 * parse failures and rxhttp ParseException. The result can be null, and showErrorToast then shows
 * nothing. isNetworkConnected lets getErrorText tell an offline device apart from an unreachable
 * host. Both helpers read the context from AppContextHolder.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.widget.Toast
import base.AppContextHolder
import com.blankj.utilcode.util.SizeUtils
import com.dalmedor.xiakan.R
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import style.MessageToastStyle
import toast.ToastHelper
import toast.ToastParams

/**
 * 获取string类型的异常信息
 */
fun Throwable.getErrorMessage(): String? {
    var message = getErrorText(this)
    // For an HTTP status error, only code 416 replaces the text. Any other code keeps whatever
    // getErrorText returned.
    if (this is HttpStatusCodeException) {
        val resultCode = getStatusCode()
        if (416 == resultCode) {
            message = "请求范围不符合要求"
        }
    } else if (this is JsonSyntaxException || this is JsonParseException) {
        message = "数据解析失败,请稍后再试"
    } else if (this is ParseException) {
        // 取逗号分隔的第一段作为提示
        message = this.message?.split(",")?.let { it[0] }
    }
    return message
}

fun <T> getErrorText(t: T): String? {
    // An unknown host gives the no-network text when the device is offline, and the generic
    // network error otherwise.
    val strId: Int = if (t is UnknownHostException) {
        if (!isNetworkConnected(AppContextHolder.instance.getContext()!!)) {
            R.string.notify_no_network
        } else {
            R.string.network_error
        }
    } else if (t is SocketTimeoutException || t is TimeoutException) {
        R.string.time_out_please_try_again_later
    } else if (t is ConnectException) {
        R.string.esky_service_exception
    } else {
        -1
    }
    // Returns null if the context is unavailable.
    return if (strId != -1) AppContextHolder.instance.getContext()?.getString(strId) else null
}

/**
 * 是否有网络
 */
fun isNetworkConnected(context: Context): Boolean {
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // API 23 and above check the active network's capabilities. Older versions fall back to
    // NetworkInfo.
    if (Build.VERSION.SDK_INT >= 23) {
        val network: Network = mConnectivityManager.activeNetwork ?: return false
        val capabilities: NetworkCapabilities? =
            mConnectivityManager.getNetworkCapabilities(network)
        if (capabilities != null) {
            // Only Wi-Fi, cellular or ethernet count as connected. Null capabilities fall through
            // to false.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    } else {
        val mNetworkInfo: NetworkInfo? = mConnectivityManager.activeNetworkInfo
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected()
        }
    }
    return false
}

/**
 * dp转px
 */
fun dpToPx(dp: Int): Int {
    // Scales by display density. For example, 8 dp at density 2.0 gives 16 px.
    return SizeUtils.dp2px(dp.toFloat())
}

/**
 * 展示错误信息
 */
fun showErrorToast(content: String?) {
    if (content != null) {
        ToastHelper.show(
            ToastParams()
                .apply {
                    text = content
                    duration = Toast.LENGTH_SHORT
                    style = MessageToastStyle()
                }
        )
    }
}
