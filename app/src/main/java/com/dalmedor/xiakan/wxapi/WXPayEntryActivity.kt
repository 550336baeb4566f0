/*
 * Receives WeChat Pay results. onCreate builds an IWXAPI and passes the launching intent to
 * handleIntent, and onNewIntent does the same for intents delivered to an existing instance; the
 * SDK then calls onResp. Only pay-type responses are acted on. Success shows a toast and posts
 * PayState(1) on EventBus, cancel and other errors only show a toast, and every pay result
 * finishes the activity.
 */
package com.dalmedor.xiakan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalmedor.xiakan.mvvm.model.event.PayState
import app.core.showErrorToast
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        try {
            // Exceptions from handling the intent are printed instead of crashing the activity.
            api?.handleIntent(intent, this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent. api is already set here because
        // onCreate always runs before onNewIntent.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }


    override fun onReq(baseReq: BaseReq?) {
        LogUtils.d("error_code:---->" + baseReq?.type)
    }

    override fun onResp(baseResp: BaseResp) {
        LogUtils.d("error_code:---->" + baseResp.errCode)

        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {

                    showErrorToast("支付成功")
                    EventBus.getDefault().post(PayState(1))
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {

                    showErrorToast("取消支付")
                }
                else -> {
                    showErrorToast("支付失败")
                }
            }
            // Responses of other types leave the activity open.
            finish()
        }
    }
}
