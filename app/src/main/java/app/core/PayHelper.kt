package app.core

import android.app.Activity
import com.dalmedor.xiakan.mvvm.model.PayInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayHelper {

    /**
     * Hands the server's order to WeChat Pay; the result comes back to WXPayEntryActivity. Without
     * WeChat on the device the request is not sent and the order stays unpaid.
     */
    fun pay(activity: Activity, payInfo: PayInfo) {
        // The API object is built for each call from the order's appId, so the server decides
        // which app id pays.
        val api = WXAPIFactory.createWXAPI(activity, payInfo.appId, true)
        // registerApp runs before sendReq so the app id is known to the SDK when the request goes
        // out.
        api.registerApp(payInfo.appId)
        // The fields go out exactly as the server sent them, to match its sign.
        val req = PayReq().apply {
            appId = payInfo.appId
            partnerId = payInfo.partnerId
            prepayId = payInfo.prepayId
            packageValue = payInfo.packageValue
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timeStamp
            sign = payInfo.sign
        }
        api.sendReq(req)
    }
}
