/*
 * Runs the app's entry screen: it hides the navigation bar, finishes at once when a running task
 * is only brought to the front, and otherwise asks for privacy consent before logging in through
 * SplashViewModel. Login starts from proceedToNextStep along one of several paths: directly on
 * Android 10 and above, and below that after READ_PHONE_STATE is granted, declined in the tip
 * dialog or denied in the system prompt. A non-null result from loginData saves the token and
 * starts an RxTimer, whose tick at zero remaining seconds opens the main screen and finishes this
 * activity. The timer is kept in a field so onDestroy can dispose of it if the activity ends
 * first.
 */
package com.dalmedor.xiakan.mvvm.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivitySplashBinding
import com.dalmedor.xiakan.mvvm.viewmodel.SplashViewModel
import com.dalmedor.xiakan.utils.RxTimer
import config.ActivityConfig
import config.AgreementUrls
import dialog.PermissionTipDialog
import app.core.AppRouter
import helper.PrivacyPrefs
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionListener
import permission.Permissions
import prefs.UserPrefs

@Route(path = "/splash/SplashActivity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Supplied by Koin; PermissionCallback also reaches it through its activity reference to start
     * login.
     */
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Stays null until a login result arrives, so the dispose calls use safe calls.
     */
    private var countDownTimer: RxTimer? = null


    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun applyActivityConfig(config: ActivityConfig) {
        super.applyActivityConfig(config)
        config.setShowTitleBar(false)
    }

    override fun initData() {
        hideSystemUI()
        // A launch that only brings an existing task to the front closes the splash without
        // repeating consent or login.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        // A null emission does nothing, so the screen stays on the splash with no timer running.
        viewModel.loginData.observe(this) { userInfo ->
            userInfo?.let {
                UserPrefs.saveToken(it.token)
                startCountdownTimer()
            }
        }
        // The observer is registered before this call, so a login result the flow produces already
        // has a listener.
        checkPrivacyAndProceed()
    }

    private fun hideSystemUI() {
        // From API 30 only the navigation bar is hidden, and a swipe shows it briefly; older
        // versions get the same effect from the legacy visibility flags, with IMMERSIVE_STICKY
        // keeping the bar hidden after a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    private fun checkPrivacyAndProceed() {
        // Agreeing in the dialog sets this preference to false, so later launches go straight to
        // proceedToNextStep.
        if (PrivacyPrefs.shouldShowPrivacyDialog()) {
            showPrivacyProtocolDialog()
        } else {
            proceedToNextStep()
        }
    }

    private fun proceedToNextStep() {
        // Below Android 10 the READ_PHONE_STATE request comes before login; from Android 10 login
        // starts without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.appLogin(this)
        } else {
            requestPhoneStatePermission()
        }
    }

    private fun requestPhoneStatePermission() {
        // An existing grant skips both the tip dialog and the system prompt.
        if (Permissions.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            viewModel.appLogin(this)
            return
        }
        // The tip dialog comes before the system prompt, and declining it still starts login, so
        // refusing the permission never blocks entry.
        PermissionTipDialog.show(
            { isGranted ->
                if (isGranted) {
                    Permissions.with(this)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(PermissionCallback(this))
                } else {
                    viewModel.appLogin(this)
                }
            },
            "为了识别您的设备，我们需要获取“读取手机状态”权限。请授权以继续使用相关功能。"
        )
    }

    private fun showPrivacyProtocolDialog() {
        try {
            CustomDialog.build()
                .setCustomView(object :
                    OnBindView<CustomDialog>(R.layout.dialog_privacy_policy_okay) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvTitle = v.findViewById<TextView>(R.id.tvPrivacyTitle)
                        val tvQuestion = v.findViewById<TextView>(R.id.tvQuestion)
                        val tvOkay = v.findViewById<TextView>(R.id.tvOkay)
                        val tvAgree = v.findViewById<TextView>(R.id.tvAgree)
                        // Order matters: the consent flag is saved and the deferred app setup runs
                        // before login begins, then the dialog closes.
                        tvAgree.setOnClickListener {
                            PrivacyPrefs.setShowPrivacyDialog(false)
                            ProApp.instance.initAfterPrivacyAgreed()
                            proceedToNextStep()
                            dialog.dismiss()
                        }
                        // Declining the policy closes the splash and leaves the app without
                        // logging in.
                        tvOkay.setOnClickListener {
                            finish()
                            dialog.dismiss()
                        }

                        // 设置隐私说明和用户协议/隐私政策链接
                        val privacyText = "虾看重视并致力于保障您的个人隐私，我们根据监管要求更新了"
                        // The agreement and policy labels appear twice, once in the opening line
                        // and once in the closing paragraph, each time with its own click span.
                        val agreementText = "《用户协议》"
                        val andText = "和"
                        val privacyPolicyText = "《隐私协议》"
                        val featuresText = ",特说明如下："

                        // In SpanUtils, each append() starts a segment, and the
                        // setForegroundColor() and setClickSpan() calls after it style that
                        // segment only; appendLine() inserts a line break and create() applies
                        // the result to tvQuestion.
                        SpanUtils.with(tvQuestion)
                            .append(privacyText)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                            .append(agreementText)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_3f78ff))
                            .setClickSpan(UserAgreementSpan())
                            .append(andText)
                            .append(privacyPolicyText)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_3f78ff))
                            .setClickSpan(PrivacyPolicySpan())
                            .append(featuresText)
                            .appendLine()
                            .appendLine()
                            .append("1、为更好的帮您能找到心仪的朋友，会根据您设置的择偶条件来向您推荐；")
                            .appendLine()
                            .append("2、为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启和关闭此项授权；")
                            .appendLine()
                            .append("3、您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；")
                            .appendLine()
                            .append("4、未经您同意，我们不会从第三方获取、共享或向其提供您的信息")
                            .appendLine()
                            .append("5、点击同意即表示您已阅读并同意全部条款。")
                            .appendLine()
                            .appendLine()
                            .append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击")
                            .append(agreementText)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_3f78ff))
                            .setClickSpan(UserAgreementLinkSpan())
                            .append(andText)
                            .append(privacyPolicyText)
                            .setForegroundColor(ColorUtils.getColor(R.color.color_3f78ff))
                            .setClickSpan(PrivacyPolicyLinkSpan())
                            .append("进行了解。")
                            .create()
                    }
                })
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#73000000"))
                .show(ActivityUtils.getTopActivity())
        } catch (th: Throwable) {
            // A failure while building or showing the dialog is only printed, which leaves the
            // splash with no dialog and no login.
            th.printStackTrace()
        }
    }

    // Spans for agreement and privacy policy
    private class UserAgreementSpan : ClickableSpan() {
        /**
         * Opens the user agreement in the in-app web page, titled with the same label the link
         * shows.
         */
        override fun onClick(widget: View) {
            AppRouter.navigateToWebPage(AgreementUrls.userAgreementUrl(), 0, "用户协议")
        }

        /**
         * super is not called, so the link has no underline and keeps the blue used for its
         * foreground color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.color_3f78ff)
        }
    }

    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the privacy policy page with the title that matches its link text.
            AppRouter.navigateToWebPage(AgreementUrls.privacyPolicyUrl(), 0, "隐私协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.color_3f78ff)
        }
    }

    // Spans for the links in the closing paragraph
    private class UserAgreementLinkSpan : ClickableSpan() {
        /**
         * Same behavior as UserAgreementSpan; this separate instance is attached to the second
         * occurrence of the label.
         */
        override fun onClick(widget: View) {
            AppRouter.navigateToWebPage(AgreementUrls.userAgreementUrl(), 0, "用户协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.color_3f78ff)
        }
    }

    private class PrivacyPolicyLinkSpan : ClickableSpan() {
        /**
         * Same behavior as PrivacyPolicySpan, used for the link in the closing paragraph.
         */
        override fun onClick(widget: View) {
            AppRouter.navigateToWebPage(AgreementUrls.privacyPolicyUrl(), 0, "隐私协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Skipping super here also removes the default underline.
            ds.color = ColorUtils.getColor(R.color.color_3f78ff)
        }
    }

    /**
     * Assigns the field before the first tick, so the listener can dispose of the timer through
     * countDownTimer.
     */
    private fun startCountdownTimer() {
        countDownTimer = RxTimer().apply {
            startInterval(1000, object : RxTimer.OnTickListener {
                override fun onTick(remainingSeconds: Long) {
                    // Ticks before zero do nothing; only the last tick navigates, and the timer is
                    // disposed first so no later tick fires a second navigation.
                    if (remainingSeconds == 0L) {
                        countDownTimer?.disposeTimer()
                        AppRouter.navigateToMain()
                        finish()
                    }
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        // A color of 0 is fully transparent, and light mode draws dark status bar icons over the
        // splash background.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the activity being destroyed before the countdown reaches zero; it is a no-op
        // when login never set the timer.
        countDownTimer?.disposeTimer()
    }

    // --- Helper class for permission callback ---
    private class PermissionCallback(
        private val activity: SplashActivity
    ) : PermissionListener {

        /**
         * A grant continues straight to login.
         */
        override fun onGranted(permissions: List<String>, all: Boolean) {
            activity.viewModel.appLogin(activity)
        }

        /**
         * A denial still logs in; when the system reports the permission will not be asked for
         * again, the settings page for those permissions opens as well.
         */
        override fun onDenied(permissions: List<String>, never: Boolean) {
            activity.viewModel.appLogin(activity)
            if (never) {
                Permissions.openPermissionSettings(activity, permissions)
            }
        }
    }
}
