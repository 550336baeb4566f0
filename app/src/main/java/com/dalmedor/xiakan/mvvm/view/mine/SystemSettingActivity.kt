/*
 * Shows a settings screen with three switches backed by boolean flags in UserPrefs, plus rows for
 * clearing the cache, checking the version, opening the about page, logging out and cancelling the
 * account. initData first fills every view from stored preferences, the app version and the cache
 * size. It then attaches each click to a private handler that receives the activity explicitly.
 * Toggles write the inverted flag and read it back, so a button's selected state always comes from
 * storage.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutSystemSettingActivityBinding
import com.dalmedor.xiakan.mvvm.viewmodel.SetViewModel

import app.core.AppRouter
import app.core.CacheUtils

import prefs.UserPrefs

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/SystemSettingActivity")
class SystemSettingActivity: BaseActivity<LayoutSystemSettingActivityBinding>(){
    /**
     * Resolved lazily through Koin on first access, which happens only when the version row is
     * tapped.
     */
    val viewModel by viewModel<SetViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.layout_system_setting_activity
    }
    private fun togglePersonal(activity: SystemSettingActivity, view: View) {
        // Reads, inverts and stores the flag, then reads it again on the next line, so the button
        // follows the stored value rather than a local copy; the same pattern applies to the ad
        // and auto-play toggles.
        UserPrefs.setPersonalized(!UserPrefs.isPersonalized())
        activity.binding.btnPersonal.isSelected = UserPrefs.isPersonalized()
    }
    private fun toggleAd(activity: SystemSettingActivity, view: View) {
        UserPrefs.setAdEnabled(!UserPrefs.isAdEnabled())
        activity.binding.btnAd.isSelected = UserPrefs.isAdEnabled()
    }
    private fun toggleAutoPlay(activity: SystemSettingActivity, view: View) {
        UserPrefs.setAutoPlay(!UserPrefs.isAutoPlay())
        activity.binding.btnAuto.isSelected = UserPrefs.isAutoPlay()
    }

    private fun clearCache(activity: SystemSettingActivity, view: View) {
        CacheUtils.clearCache(activity)
        // The label is set to a fixed "0M" instead of calling getTotalCacheSize again after
        // clearing.
        activity.binding.tvCache.text = "0M"
    }

    private fun checkVersion(activity: SystemSettingActivity, view: View) {
        activity.viewModel.getVerData(activity) // 使用当前页面活动的上下文
    }

    private fun openAbout(view: View) {
        AppRouter.navigateToAboutUs()
    }

    private fun logout(activity: SystemSettingActivity, view: View) {
        UserPrefs.updateLoginState("1")
        // finish() closes only this settings screen after the login state has been written.
        activity.finish()
    }
    override fun initData() {
        setTitle("系统设置")
        // The logout row is made visible only when the stored role equals "2"; for any other role
        // it keeps the visibility set in the layout.
        if (UserPrefs.getRole() == "2") {
            binding.tvLogout.visibility = View.VISIBLE
        }
        binding.btnPersonal.isSelected = UserPrefs.isPersonalized()
        binding.btnAd.isSelected = UserPrefs.isAdEnabled()
        binding.btnAuto.isSelected = UserPrefs.isAutoPlay()
        binding.tvVersion.text = "当前版本:${AppUtils.getAppVersionName()}"
        // If measuring the cache throws, the stack trace is printed and tvCache keeps its layout
        // text, so the screen still opens.
        try {
            val totalCacheSize = CacheUtils.getTotalCacheSize(this)
            binding.tvCache.text = totalCacheSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.apply {
            // Captured because inside apply the receiver is the binding, not the activity.
            val activity = this@SystemSettingActivity
            btnPersonal.setOnClickListener { v -> togglePersonal(activity, v) }
            btnAd.setOnClickListener { v -> toggleAd(activity, v) }
            btnAuto.setOnClickListener { v -> toggleAutoPlay(activity, v) }
            constraintClearCache.setOnClickListener { v -> clearCache(activity, v) }
            constraintVersionSet.setOnClickListener { v -> checkVersion(activity, v) }
            constraintLayout4.setOnClickListener { v -> openAbout(v) }
            tvLogout.setOnClickListener { v -> logout(activity, v) }
            tvLogoff.setOnClickListener { AppRouter.navigateToLoginOff() }
        }

    }
}
