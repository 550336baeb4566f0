/*
 * Receives WeChat SDK callbacks for login and sharing. onCreate hands the launching intent to the
 * app-wide IWXAPI from ProApp, which calls back onResp; onResp reports the outcome through
 * EventBus and closes the activity. A successful login posts the auth code in a WechatCodeEvent,
 * and a successful share posts a UMShareEvent with the share value stored in UserPrefs. Cancelling
 * or denying login posts a marker code instead of a real one.
 */
package com.dalmedor.xiakan.wxapi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.mvvm.model.event.UMShareEvent
import com.dalmedor.xiakan.mvvm.model.event.WechatCodeEvent
import app.core.showErrorToast
import org.greenrobot.eventbus.EventBus
import prefs.UserPrefs

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val logTag = "WXEntryActivity"

    private var context: Context? = null

    private val authType = ConstantsAPI.COMMAND_SENDAUTH//微信登录回调类型
    private val shareType = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX//微信分享回调类型
    private val businessViewType = ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW//未使用的回调类型值


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        val api: IWXAPI? = ProApp.getWxApi()
        // When getWxApi returns null, the intent is not handled and onResp is never called.
        api?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        LogUtils.d("WXEntryActivity" + "error_code:---->" + baseResp.errCode + "   type=" + type)
        // Error codes other than the three below match no branch, so no event, toast or finish
        // happens.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                //获取和返回授权code
                when (type) {
                    authType -> {
                        // The cast relies on auth-type responses being SendAuth.Resp objects.
                        val code = (baseResp as SendAuth.Resp).code
                        EventBus.getDefault().post(WechatCodeEvent(code))
                    }
                    shareType -> {
                        EventBus.getDefault().post(UMShareEvent(UserPrefs.getShareValue()))
                    }
                }
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                val msg = when (type) {
                    authType -> {
                        // Posts "-2" in place of a code so login listeners learn the flow ended;
                        // denial below posts "-4", which lets them tell the two cases apart.
                        EventBus.getDefault().post(WechatCodeEvent("-2"))
                        "取消了微信登录"
                    }
                    shareType -> "取消了微信分享"
                    else -> ""
                }
                showErrorToast(msg)
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                val msg = when (type) {
                    authType -> {
                        EventBus.getDefault().post(WechatCodeEvent("-4"))
                        "取消了微信登录"
                    }
                    shareType -> "取消了微信分享"
                    else -> ""
                }
                showErrorToast(msg)
                finish()
            }
        }
    }


    /**
     * Requests sent from WeChat to the app are ignored.
     */
    override fun onReq(req: BaseReq?) {

    }
}
