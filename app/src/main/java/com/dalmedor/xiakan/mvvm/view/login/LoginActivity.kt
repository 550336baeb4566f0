package com.dalmedor.xiakan.mvvm.view.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityLoginBinding
import com.dalmedor.xiakan.mvvm.model.event.WechatCodeEvent
import com.dalmedor.xiakan.mvvm.viewmodel.LoginViewModel
import app.core.LoginLauncher
import app.core.showErrorToast
import config.ActivityConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.UserPrefs

/**
 * Sign-in: phone and SMS code, or WeChat. The view model finishes this screen once the phone
 * sign-in has stored the token; a WeChat code is bound through change bind.
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        // onWechatCode below is an EventBus subscriber, and this flag switches on event delivery
        // for this screen.
        activityConfig.setEventBusEnabled(true)
    }

    override fun initData() {
        setTitle("登录")
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvGetCode.setOnClickListener {
            val phone = mBinding.etPhone.text.toString().trim()
            // Only the length is checked after trimming, so any 11 characters pass, digits or not.
            // Inner spaces count: "138 0000 0000" is 13 long and is rejected.
            if (phone.length != 11) {
                showErrorToast("请输入正确的手机号")
            } else {
                viewModel.getSmsCode(phone)
            }
        }
        mBinding.btnLogin.setOnClickListener {
            val phone = mBinding.etPhone.text.toString().trim()
            val code = mBinding.etCode.text.toString().trim()
            // The code is only checked for being non-empty, with no length rule. A missing phone
            // or a missing code gives the same toast.
            if (phone.length != 11 || code.isEmpty()) {
                showErrorToast("请输入手机号和验证码")
            } else {
                viewModel.login(phone, code)
            }
        }
        mBinding.ivWechatLogin.setOnClickListener { LoginLauncher.launch(this) }
        // Once a code is sent the button waits for it instead of sending again.
        viewModel.getSmsEnabled().observe(this) { sent ->
            mBinding.tvGetCode.isEnabled = !sent
            mBinding.tvGetCode.text = if (sent) "验证码已发送" else "获取验证码"
        }
        // The login type is stored as its toString, so elsewhere it is compared with strings such
        // as "2".
        viewModel.getWxLoginBean().observe(this) {
            UserPrefs.setToken(it.token)
            UserPrefs.setLoginType(it.loginType.toString())
            finish()
        }
    }

    /**
     * MAIN delivery means the view model call below always runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatCode(event: WechatCodeEvent) {
        // "-2" (cancelled) and "-4" (denied) carry no code to bind.
        if (event.code != "-2" && event.code != "-4") {
            viewModel.authChangeBind(event.code)
        }
    }
}
