package app.core

import android.app.Activity
import com.dalmedor.xiakan.ProApp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Starts WeChat authorization; the code comes back to WXEntryActivity.
 */
object LoginLauncher {

    fun launch(activity: Activity) {
        val api = ProApp.getWxApi()
        if (api == null || !api.isWXAppInstalled) {
            showErrorToast("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = activity.packageName
        api.sendReq(req)
    }
}
