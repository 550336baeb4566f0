package app.core

import android.app.Activity
import com.dalmedor.xiakan.ProApp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Starts WeChat sign-in; the code comes back through WXEntryActivity as a WechatCodeEvent. Without
 * WeChat installed the user is told so and nothing is sent.
 */
object LoginLauncher {

    fun launch(activity: Activity) {
        // getWxApi can return null, and that case is handled like WeChat being absent.
        val api = ProApp.getWxApi()
        if (api == null || !api.isWXAppInstalled) {
            showErrorToast("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // state carries the calling activity's simple name, which comes back with the auth
        // response.
        req.state = activity.javaClass.simpleName
        api.sendReq(req)
    }
}
