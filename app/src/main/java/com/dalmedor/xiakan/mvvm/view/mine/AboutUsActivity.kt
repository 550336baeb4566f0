/*
 * Shows the installed version and links to the user agreement and privacy policy, and checks for
 * an update on demand. Tapping the version row asks AboutUsModel for the system config. The
 * sysConfBean result, observed in initData, is compared with the installed version name, and only
 * a strictly newer server version starts DownloadManager. A forceUpdate value of "1" makes that
 * update forced and not cancelable.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.app.Activity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutAboutUsActivityBinding
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import com.dalmedor.xiakan.mvvm.viewmodel.AboutUsModel
import com.dalmedor.xiakanupdate.manager.DownloadManager

import config.AgreementUrls

import app.core.AppRouter
import app.core.EncryptUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 关于我们
 */
@Route(path = "/home/AboutUsActivity")
class AboutUsActivity : BaseActivity<LayoutAboutUsActivityBinding>() {

    private val viewModel: AboutUsModel by viewModel()
    private var versionText = ""
    private var updateText = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_about_us_activity
    }

    override fun initData() {
        setTitle("关于我们")
        // Set once here; fetching the config does not change this label.
        binding.tvAppVersion.text = AppUtils.getAppVersionName().toString()
        // Runs for every config the view model posts, so each tap on the version row can open the
        // update flow again while the server version is still newer.
        viewModel.sysConfBean.observe(this) { bean: SysConfBean ->
            val appVer = bean.appVer
            val version =
                AppUtils.getAppVersionName()
            // The server version is the first argument, so this is true only when appVer is
            // greater than the installed one; equal or older versions do nothing.
            if (isNewerVersion(appVer, version)) {
                startDownload(bean, "1" == bean.forceUpdate, getActivity())
            }
        }

        binding.tvUserAgain.setOnClickListener { view: View ->
            AppRouter.navigateToWebPage(
                AgreementUrls.userAgreementUrl(),
                0,
                "用户协议"
            )
        }
        binding.tvPrivacyPolicy.setOnClickListener { view: View ->
            AppRouter.navigateToWebPage(
                AgreementUrls.privacyPolicyUrl(),
                0,
                "隐私政策"
            )
        }
        binding.constraintVarsion.setOnClickListener { view: View ->
            viewModel.sysConf()
        }
    }

    // 按"."分段逐段比较版本号
    private fun isNewerVersion(version1: String, version2: String): Boolean {
        // Parts compare as numbers (EncryptUtils.parseVersion), so "1.3.0" beats "1.2.10"; a part
        // that is not a number counts as 0.
        val v1Parts = EncryptUtils.parseVersion(version1)
        val v2Parts = EncryptUtils.parseVersion(version2)

        // Strictly greater: "1.2.0" against "1.2.0" gives false, so no download starts.
        return v1Parts>v2Parts
    }

    private fun startDownload(
        update: SysConfBean, forceUpdate: Boolean, activity: Activity
    ) {
        val builder =
            DownloadManager.Builder(activity)
        builder.setLogEnabled(false)
        builder.setSilentInstall(true)
        builder.setShowNotification(true)
        // A forced upgrade cannot be cancelled; forceUpdate "0" gives cancelable(true) and
        // forcedUpgrade(false).
        builder.cancelable(!forceUpdate)
        builder.forcedUpgrade(forceUpdate)
        // A null URL, version name or description is passed as an empty string.
        builder.setApkUrl(
            update.updateUrl ?: ""
        )
        builder.setApkName(
            "xiakan.apk"
        )
        builder.setSmallIcon(R.mipmap.ic_launch)
        builder.showBgdToast(true)
        builder.setVersionCode(999999999)
        builder.setApkVersionName(
            update.appVer ?: ""
        )
        builder.setApkDescription(
            update.updatedesc ?: ""
        )
        builder.dialogButtonColor(ColorUtils.getColor(R.color.theme_color))
        // If build() returns null, no update starts.
        builder.build()
            ?.startUpdate()
    }

}
