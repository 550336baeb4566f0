/*
 * Logs the app in at splash time by collecting device details and identifiers, posting them as a
 * form and publishing the parsed result, or null on failure, through loginData. Before the
 * request, appLogin resolves an OAID. A non-blank value cached in UserPrefs is used first.
 * Otherwise the SDK is asked up to twice, one second apart, and any non-blank answer is cached.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AppLoginBean
import com.blankj.utilcode.util.AppUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.UserPrefs
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SplashViewModel : BaseViewModel() {

    /**
     * Holds the login result, where null means the request or its parsing failed, so observers
     * must handle both cases.
     */
    val loginData = ObservableItemField<AppLoginBean?>()

    @OptIn(ExperimentalStdlibApi::class)
    fun appLogin(context: Context) {
        viewModelScope.launch {
            // Suspends until the OAID lookup ends, which may include a one-second retry, so the
            // login request is only built after it.
            val oaid = getOAIDSuspend(context)
            val map = hashMapOf<String, Any>()
            map["brand"] = Build.BRAND
            map["model"] = Build.MODEL
            map["system"] = "Android${Build.VERSION.RELEASE}"
            map["appVer"] = AppUtils.getAppVersionName()
            map["utdid"] = Settings.Secure.getString(context.contentResolver, "android_id")
            map["oaid"] = oaid
            map["imei"] = getImei(context)
            // response body is parsed into the bean type
            val request = RxHttp.postForm("/v1/auth/applogin").addAll(map)
                .toAwait(BaseRxHttp.wrapResponseParser<AppLoginBean>(typeOf<AppLoginBean>().javaType))
            // Any exception from the network or the parser is caught here and turned into a null
            // value instead of ending the coroutine.
            runCatching {
                request.await()
            }.onSuccess {
                loginData.assignValue(it)
            }.onFailure {
                loginData.assignValue(null)
            }
        }
    }


    fun getImei(context: Context): String {
        val imei = DeviceIdentifier.getIMEI(context)
        // Returns an empty string in place of null so the request map never holds a null IMEI.
        return if (imei.isNullOrEmpty()) "" else imei
    }

    suspend fun getOAIDSuspend(context: Context): String {
        //先获取缓存，未获取成功就请求
        val oaid = UserPrefs.getOaid()
        return if (oaid.isBlank()) {
            val oaidRes = requestOAID(context)
            // Example: the cache is blank and the first SDK call gives "". After 1000 ms it asks
            // again, and if that is also "", nothing is cached and "" is returned, so the next
            // launch queries again.
            if (oaidRes.isBlank()) {
                //再次获取
                delay(1000)
                val requestOAID = requestOAID(context)
                if (requestOAID.isNotBlank()) {
                    UserPrefs.setOaid(requestOAID)
                }
                requestOAID
            } else {
                UserPrefs.setOaid(oaidRes)
                oaidRes
            }
        } else {
            oaid
        }
    }

    /**
     * Turns the callback-based DeviceID lookup into a suspend call. Every path resumes with a
     * string, using "" when the device is unsupported, the lookup errors or the id is null, so
     * callers check for blank instead of catching.
     */
    suspend fun requestOAID(context: Context): String = suspendCancellableCoroutine {
        if (DeviceID.supportedOAID(context)) {
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(id: String?) {
                    it.resume(id ?: "") {}
                }

                override fun onOAIDGetError(e: java.lang.Exception?) {
                    it.resume("") {}
                }
            })
        } else {
            it.resume("") {}
        }
    }
}
