/*
 * Shows the settings screen: cache size with a clear action, an about link, and, when the login
 * type is "2", logout and account deregistration. Logout changes only local prefs and closes the
 * screen. Deregistration asks for confirmation, then calls SetViewModel.authDestory. The result
 * arrives through the authDestory LiveData observed at the end of initData, which updates prefs,
 * broadcasts events and finishes.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutSettingActivityBinding
import com.dalmedor.xiakan.mvvm.model.event.AuthDestoryEvent
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.viewmodel.SetViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import prefs.UserPrefs
import app.core.AppRouter
import app.core.CacheUtils
import app.core.ConfirmCallback
import app.core.showErrorToast
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/SettingActivity")
class SettingActivity :
    BaseActivity<LayoutSettingActivityBinding>() {

    private val viewModel: SetViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.layout_setting_activity
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        setTitle("系统设置")
        // Computing the cache size may throw, and catching it lets the screen still open with the
        // layout's own text.
        try {
            mBinding.tvCache.text = CacheUtils.getTotalCacheSize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only login type "2" changes the visibility of the logout and deregister rows and their
        // divider lines. Other types keep the layout's defaults.
        if (UserPrefs.getLoginType() == "2") {
            mBinding.tvLogOut.visibility = View.VISIBLE
            mBinding.tvDeregister.visibility = View.VISIBLE
            mBinding.viewLine.visibility = View.VISIBLE
            mBinding.viewLine1.visibility = View.VISIBLE
        }
        // 清除缓存
        mBinding.constraintClearCache.setOnClickListener {
            CacheUtils.clearCache(this)
            // The label is set to "0M" directly instead of being measured again.
            mBinding.tvCache.text = "0M"
        }
        // 关于我们
        mBinding.tvAboutUs.setOnClickListener {
            AppRouter.navigateToAboutUs()
        }
        // 注销账号
        mBinding.tvDeregister.setOnClickListener {
            DialogUtil.showChoiceDialog(
                "账号注销",
                "注销后您的账号数据将被清空且无法找回",
                "取消",
                "确认注销",
                object : ConfirmCallback {
                    override fun sure() {
                        // Only starts the request. The outcome is handled by the authDestory
                        // observer below.
                        viewModel.authDestory()
                    }

                    override fun cancle() {
                    }
                })
        }
        // 退出登陆
        mBinding.tvLogOut.setOnClickListener {
            DialogUtil.showChoiceDialog(
                "退出登录",
                "退出后将无法同步账号的阅读进度",
                "取消",
                "确认退出",
                object : ConfirmCallback {
                    override fun sure() {
                        // Logout makes no request; it only writes login type "1" and closes the
                        // screen.
                        UserPrefs.setLoginType("1")
                        finish()
                    }

                    override fun cancle() {
                    }
                })
        }

        // Saves the returned token and resets the login type before posting the events.
        // Subscribers that read UserPrefs then already see the logged-out values.
        viewModel.authDestory.observe(this) {
            UserPrefs.setToken(it.token)
            UserPrefs.setLoginType("1")
            EventBus.getDefault().post(LikeListEvent())

            EventBus.getDefault().post(AuthDestoryEvent())
            showErrorToast("注销成功！")

            // Closes settings only after the events and the toast have gone out.
            finish()
        }
    }
}
