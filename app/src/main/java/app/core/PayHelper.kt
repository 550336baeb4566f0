package app.core

import android.app.Activity
import com.dalmedor.xiakan.mvvm.model.PayInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order's pay parameters to WeChat Pay. The result comes back to WXPayEntryActivity;
 * until then (and without WeChat, always) the order stays unpaid.
 */
object PayHelper {

    fun pay(activity: Activity, payInfo: PayInfo) {
        val api = WXAPIFactory.createWXAPI(activity, payInfo.appId, true)
        api.registerApp(payInfo.appId)
        val req = PayReq()
        req.appId = payInfo.appId
        req.partnerId = payInfo.partnerId
        req.prepayId = payInfo.prepayId
        req.packageValue = payInfo.packageValue
        req.nonceStr = payInfo.nonceStr
        req.timeStamp = payInfo.timeStamp
        req.sign = payInfo.sign
        api.sendReq(req)
    }
}
