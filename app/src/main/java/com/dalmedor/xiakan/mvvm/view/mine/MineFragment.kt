/*
 * Drives a user profile page. initData requests the system config, wires the click handlers,
 * builds a two-page pager, and observes three view-model streams, each rendered by a bind method.
 * The bind methods write user, config and WeChat login data into both the views and UserPrefs. The
 * stored login type then decides what the WeChat-bind and VIP buttons do. WeChat login is a
 * handshake: a click sets awaitingWechatLogin before launching login, and the WechatCodeEvent
 * handler consumes and clears that flag. Bind conflicts arrive as LoginCodeEvent codes and are
 * settled through confirmation dialogs.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutMine1Binding
import com.dalmedor.xiakan.local.AppDatabase
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import com.dalmedor.xiakan.mvvm.model.UserInfo
import com.dalmedor.xiakan.mvvm.model.event.LoginCodeEvent
import com.dalmedor.xiakan.mvvm.model.event.WechatCodeEvent
import com.dalmedor.xiakan.mvvm.view.home.MineLikeFragment
import com.dalmedor.xiakan.mvvm.viewmodel.MineViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import config.AgreementUrls
import app.core.AppRouter
import app.core.ConfirmCallback
import app.core.LoginLauncher
import app.core.showErrorToast
import app.ui2.ImageLoader
import prefs.UserPrefs
import config.FragmentConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseFragment<FragmentLayoutMine1Binding>() {

    // 微信登录成功后是否进入会员中心
    internal var loginFromVipTab = false

    // 是否正在等待本页面发起的微信授权结果
    internal var awaitingWechatLogin = false

    /**
     * Created in setupViewPager, so this and mineLikeFragment stay null until initData has run;
     * the getters below can return null before then.
     */
    private var historyFragment: HistoryFragment? = null

    private var mineLikeFragment: MineLikeFragment? = null

    /**
     * Updated while the pager scrolls and passed to the edit-profile screen, so that screen learns
     * which tab was showing.
     */
    private var currentPage: Int = 0

    private val viewModelLazy: MineViewModel by viewModel()

    /**
     * Filled from the system config in bindSysConf; until that response arrives they hold empty
     * strings.
     */
    internal var contactUs = ""
    internal var customerTel = ""
    internal var aboutUs = ""
    internal var userAgent = ""

    internal var privacyPolicy = ""
    internal var placeholderText = ""

    private val tabTitles: Array<String> = arrayOf("历史", "追剧")

    override fun getLayoutId() = R.layout.fragment_layout_mine1

    override fun configureFragment(config: FragmentConfig?) {
        super.configureFragment(config)
        // With a null config nothing is enabled; the two @Subscribe handlers below rely on this
        // option being set.
        config?.setEventBusEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewPager() {
        historyFragment = HistoryFragment()
        mineLikeFragment = MineLikeFragment()

        // getItem hands back the two held instances instead of creating new ones, so the pager and
        // the getters share the same fragment objects.
        binding.viewPager.setAdapter(object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): Fragment = when (position) {
                // Position 1 is the liked list; every other position, including 0, falls back to
                // history, matching tabTitles order.
                1 -> mineLikeFragment!!
                else -> historyFragment!!
            }
            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ViewPager reports the left-most visible page here, so while dragging from page 0
                // to page 1 currentPage stays 0 until page 1 fully settles.
                setCurrentPage(position)
            }
        })
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    fun setCurrentPage(page: Int) { currentPage = page }

    fun getViewModel(): MineViewModel = viewModelLazy

    fun getHistoryFragment(): HistoryFragment? = historyFragment

    fun getMineLikeFragment(): MineLikeFragment? = mineLikeFragment

    // EventBus 事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wechatCodeEvent: WechatCodeEvent) {
        // Any code other than these two starts the login, but only if this fragment launched it.
        // An event arriving without a pending request is ignored.
        if (wechatCodeEvent.code != "-2" && wechatCodeEvent.code != "-4") {
            if (awaitingWechatLogin) {
                getViewModel().authWxLogin(wechatCodeEvent.code)
                if (loginFromVipTab) {
                    // Navigation is issued right after the login request call, without waiting for
                    // bindWxLogin to receive the result.
                    AppRouter.navigateToMemberCenter()
                }
            }
        }
        // Cleared on every code, success or not, so a later unrelated event cannot trigger a
        // second login.
        awaitingWechatLogin = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCodeEvent: LoginCodeEvent) {
        // The dialog offers to switch to the user already bound to this WeChat account. Confirming
        // stores the event value as the token, sets login type "2" and reloads user info.
        if (loginCodeEvent.code == "4022") {
            Log.i("11111", "4022")
            DialogUtil.showChoiceDialog(
                "温馨提示",
                "当前微信号已绑定其他用户,是否切换为绑定用户",
                "取消",
                "确定",
                object : ConfirmCallback {
                    override fun sure() {
                        UserPrefs.setToken(loginCodeEvent.value)
                        UserPrefs.setLoginType("2")
                        getViewModel().getUserInfo()
                    }
                    override fun cancle() {}
                }
            )
        } else if (loginCodeEvent.code == "4002") {
            Log.i("11111", "4002")
            DialogUtil.showChoiceDialog(
                "温馨提示",
                "当前用户已绑定其他微信号，是否要重新绑定微信号？",
                "取消",
                "确定",
                object : ConfirmCallback {
                    override fun sure() {
                        getViewModel().authChangeBind(loginCodeEvent.value)
                    }
                    override fun cancle() {}
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // User info is refetched on every resume, so edits made on other screens show up when the
        // user returns.
        getViewModel().getUserInfo()
        val dao = AppDatabase.getInstance(requireContext()).videoProgressDao()
        dao.getAll().isEmpty()
    }

    private fun onNicknameClick(view: View) {
    }

    private fun onAvatarClick(view: View) {
    }

    private fun onEditClick(view: View) {
        AppRouter.navigateToEditProfile(currentPage)
    }

    private fun onWechatBindClick(view: View) {
        // Only login type "1" or an empty type launches login. For example, a stored "2" shows the
        // already-bound toast instead.
        if (UserPrefs.getLoginType() != "1" && UserPrefs.getLoginType() != "") {
            showErrorToast("您已绑定微信")
        } else {
            loginFromVipTab = false
            awaitingWechatLogin = true
            activity?.let { LoginLauncher.launch(it) }
        }
    }

    private fun onHelpClick(view: View) {
        AppRouter.navigateToWebPage(AgreementUrls.getHelpUrl(), 0, "反馈帮助")
    }

    private fun onTxClick(view: View) {
        AppRouter.navigateToWallet()
    }

    private fun onSettingClick(view: View) {
        AppRouter.navigateToSetting()
    }

    private fun onVipClick(view: View) {
        // A stored login type of "2" goes straight to the member center. Any other value launches
        // login with loginFromVipTab set, so a successful login then also opens the member center.
        if (UserPrefs.getLoginType() == "2") {
            AppRouter.navigateToMemberCenter()
        } else {
            loginFromVipTab = true
            awaitingWechatLogin = true
            activity?.let { LoginLauncher.launch(it) }
        }
    }

    override fun initData() {
        // The request is sent before the observer below is registered. The observer still receives
        // the latest value once attached, so this order is harmless.
        getViewModel().sysConf()

        binding.tvVipStatus.setTypeface(
            Typeface.createFromAsset(context?.assets, "fonts/douyin_sans_bold.otf")
        )

        binding.tvNick.setOnClickListener { onNicknameClick(it) }
        binding.ivHead.setOnClickListener { onAvatarClick(it) }
        binding.tvEdit.setOnClickListener { onEditClick(it) }
        binding.ivWechatBindStatus.setOnClickListener { onWechatBindClick(it) }
        binding.viewHelp.setOnClickListener { onHelpClick(it) }
        binding.viewTx.setOnClickListener { onTxClick(it) }
        binding.ivSetting.setOnClickListener { onSettingClick(it) }
        binding.tvNow.setOnClickListener { onVipClick(it) }

        // Must run before the observers fire, since nothing else creates the pager fragments.
        setupViewPager()

        // 观察用户信息
        getViewModel().userInfo.observe(this, Observer { userInfo: UserInfo ->
            bindUserInfo(userInfo)
        })

        // 观察系统配置
        getViewModel().sysConf.observe(this, Observer { sysConf: SysConfBean ->
            bindSysConf(sysConf)
        })

        // 观察微信登录结果
        getViewModel().authWxLogin.observe(this, Observer { wxLogin: AuthWxLoginBean ->
            bindWxLogin(wxLogin)
        })
    }

    private fun bindUserInfo(info: UserInfo) {
        // Every view is first reset to a guest, unbound state and then overridden. For example, id
        // 42 with no name ends as nickname "游客42" and "未绑定".
        binding.ivWechatBindStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tiaoy, 0, 0, 0)
        binding.ivHead.setImageDrawable(context?.getResources()?.getDrawable(R.drawable.ic_default_head))
        binding.ivWechatBindStatus.setTextColor(Color.parseColor("#B6B6B6"))
        binding.ivWechatBindStatus.setText("未绑定")
        binding.tvNick.setText("游客" + info.id)
        // Only types other than "1" show avatar and name. A non-empty name also marks WeChat as
        // bound and rewrites the login type to "2", which changes later button behaviour.
        if (UserPrefs.getLoginType() != "1") {
            val avatar = info.avatar
            if (!avatar.isNullOrEmpty()) {
                ImageLoader.loadImage(context, info.avatar, binding.ivHead)
            }
            binding.tvNick.setText(if (TextUtils.isEmpty(info.name)) "游客${info.id}" else info.name)
            if (!TextUtils.isEmpty(info.name)) {
                binding.ivWechatBindStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wechat, 0, 0, 0)
                binding.ivWechatBindStatus.setTextColor(Color.parseColor("#00C156"))
                binding.ivWechatBindStatus.setText("已绑定")
                UserPrefs.setLoginType("2")
            }
        }
        binding.tvAccount.setText("ID：${info.id}")
        // Only "0" shows the subscribe offer. Any other value shows the renew styling, with the
        // expiry text replacing the status line when it is present.
        if (info.is_vip == "0") {
            binding.tvVipStatus.setText("开通会员 · 享免广告特权")
            binding.tvVipTime.setVisibility(View.GONE)
            binding.tvNow.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F05044")).intoBackground()
            binding.tvNow.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvNow.setText("立即开通")
        } else {
            if (info.vip_expired_at != null) {
                binding.tvVipStatus.setText(info.vip_expired_at)
            }
            binding.tvVipTime.setVisibility(View.VISIBLE)
            binding.tvNow.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#EC9A00")).setSolidColor(Color.parseColor("#2E2A25")).intoBackground()
            binding.tvNow.setTextColor(Color.parseColor("#EC9A00"))
            binding.tvNow.setText("立即续费")
        }
        // A missing name or VIP expiry is saved as an empty value.
        UserPrefs.setUserId(info.id.toString())
        UserPrefs.setUserName(info.name ?: "")
        UserPrefs.setVipExpiredAt(info.vip_expired_at ?: "")
        UserPrefs.setBalance(info.balance.toString())
    }

    private fun bindSysConf(bean: SysConfBean) {
        aboutUs = bean.aboutUs
        contactUs = bean.contactUs
        userAgent = bean.userAgent
        customerTel = bean.customerTel
        privacyPolicy = bean.privacyPolicy
        // Only a recharge_switch of "1" shows the VIP block and the first background; every other
        // value, including null, hides the block and uses the alternate background.
        binding.relativeVip.setVisibility(if (bean.recharge_switch == "1") View.VISIBLE else View.GONE)
        binding.tvBg.setImageResource(if (bean.recharge_switch == "1") R.mipmap.ic_mine_top_bg else R.mipmap.ic_mine_top_bg1)
        if (bean.adPlacementId != null) {
            UserPrefs.setAdPlacementId(bean.adPlacementId.toString())
        }
    }

    private fun bindWxLogin(bean: AuthWxLoginBean) {
        if (bean.avatar != null) {
            ImageLoader.loadImage(context, bean.avatar, binding.ivHead)
        }
        // Only loginType 2 shows the returned name; any other type shows "游客" followed by the user
        // id.
        binding.tvNick.setText(if (bean.loginType != 2) "游客${bean.userId}" else bean.name)
        binding.tvAccount.setText("ID：${bean.userId}")
        binding.ivWechatBindStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wechat, 0, 0, 0)
        binding.ivWechatBindStatus.setTextColor(Color.parseColor("#00C156"))
        binding.ivWechatBindStatus.setText("已绑定")
        // These saved values feed the login-type checks in onWechatBindClick and onVipClick. For
        // example, a returned loginType 2 makes the next VIP tap open the member center directly.
        UserPrefs.setToken(bean.token)
        UserPrefs.setTokenExpiredAt(bean.tokenExpiredAt)
        UserPrefs.setLoginType(bean.loginType.toString())
    }
}
