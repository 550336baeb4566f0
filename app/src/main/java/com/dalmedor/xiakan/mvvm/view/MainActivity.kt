/*
 * MainActivity hosts four bottom tabs as Fragmentation root fragments in R.id.fl and switches
 * among them through the shared companion field currentTab. Tab clicks and EventBus events both
 * set currentTab first, then call switchToFragment, which restyles the tabs and system bars and
 * then shows the fragment. initData observes the system config LiveData and requests it; when the
 * server version is newer than the installed one, an update dialog is built with DownloadManager.
 * A weak self-reference in the companion lets fragments report their first shown content, which
 * schedules BackService to start once after one second.
 */
package com.dalmedor.xiakan.mvvm.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityMainBinding
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import com.dalmedor.xiakan.mvvm.model.event.BottomEvent
import com.dalmedor.xiakan.mvvm.model.event.GoLikeTabEvent
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.model.event.PlayPauseEvent
import com.dalmedor.xiakan.mvvm.view.benefit.BenefitFragment
import com.dalmedor.xiakan.mvvm.view.home.HomeFragment
import com.dalmedor.xiakan.mvvm.view.mine.MineFragment
import com.dalmedor.xiakan.mvvm.view.playhouse.PlayHouseFragment
import com.dalmedor.xiakan.mvvm.viewmodel.MainViewModel
import com.dalmedor.xiakan.service.BackService
import com.dalmedor.xiakanupdate.manager.DownloadManager
import app.core.ClickGuard
import app.core.EncryptUtils
import app.core.showErrorToast
import config.ActivityConfig
import event.BenefitTabEvent
import event.HomeTabEvent
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import listener.ButtonClickListener
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主页面的Activity，用Fragmentation来管理页面切换
 */
@Route(path = "/home/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(), ButtonClickListener {

    /**
     * Created only in onStartupContentShown, so it stays null until that runs, and onDestroy then
     * skips removeCallbacks.
     */
    private var handler: Handler? = null

    /**
     * The four tab fragments are created in initData; they are nullable, so the event handlers use
     * ?. and do nothing while a fragment is still null.
     */
    private var homeFragment: HomeFragment? = null
    private var playHouseFragment: PlayHouseFragment? = null//剧场广场
    private var mineFragment: MineFragment? = null
    private var benefitFragment: BenefitFragment? = null

    /**
     * 上次点击 back 的时间（用于双击退出）
     */
    private var lastBackPressTime = 0L

    /**
     * 启动 BackService 的任务
     */
    private var startServiceTask = Runnable { startBackService(this) }

    /**
     * 应用主 ViewModel，用于处理首页相关数据（如系统配置）
     */
    val mainViewModel: MainViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Both companion hooks call onStartupContentShown, and this flag makes the delayed service
     * start happen at most once per activity instance.
     */
    private var isStartupPending = true

    override fun initData() {
        // Set before anything else so the companion hooks can reach this instance. The
        // WeakReference keeps the static field from holding a destroyed activity, and get() then
        // returns null so the hooks do nothing.
        current = WeakReference(this)
        // 监听系统配置，用于检查 App 是否需要升级
        mainViewModel.getSysConf().observe(this) { sysConfBean -> handleSysConfUpdate(this, sysConfBean) }

        // 初始化首页 Fragment
        if (homeFragment == null) {
            // The null checks keep existing fragment instances if initData runs again on the same
            // object.
            homeFragment = HomeFragment()
        }
        if (playHouseFragment == null) {
            playHouseFragment = PlayHouseFragment()
        }
        if (benefitFragment == null) {
            benefitFragment = BenefitFragment()
        }
        if (mineFragment == null) {
            mineFragment = MineFragment()
        }
        // 初始化Fragment容器并根据当前位置显示对应Fragment
        loadMultipleRootFragment(
            R.id.fl,
            currentTab,
            homeFragment,
            playHouseFragment,
            benefitFragment,
            mineFragment
        )
        // 更新Tab样式
        refreshTabStyle()
        // 设置Tab点击监听
        setTabClickListeners()
        // 加载系统配置
        mainViewModel.sysConf()
    }

    /**
     * Status bar handling in the base config is turned off because refreshTabStyle and
     * onAttachedToWindow set the bar colors and light modes themselves.
     */
    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        // EventBus has to be enabled for the @Subscribe methods below to receive tab and
        // bottom-bar events.
        activityConfig.setStatusBarEnabled(false)
        activityConfig.setEventBusEnabled(true)
    }

    /**
     * 是否需要升级
     */
    fun isVersionNewer(version1: String, version2: String): Boolean {
        // Compared part by part (EncryptUtils.parseVersion), so "1.3.0" is newer than "1.2.10"; a
        // part that is not a number counts as 0.
        val version1Int = EncryptUtils.parseVersion(version1)
        val version2Int = EncryptUtils.parseVersion(version2)
        // Equal versions return false, so no dialog is shown for the same version. In
        // handleSysConfUpdate, version1 is the server version and version2 is the installed one.
        return version1Int > version2Int
    }

    /**
     * 处理返回键：双击退出应用
     */
    fun handleBackPress() {
        // 如果在两秒内再次点击则退出程序，否则提示
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            // Umeng is told the process is ending before exitProcess(0) terminates it without
            // finishing the activity normally.
            MobclickAgent.onKillProcess(mActivity)
            exitProcess(0)
        } else {
            showErrorToast("再按一次退出程序")
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at t=10000 stores that time; a second press at 11500 is 1500 ms
            // later (at most 2000), so the app exits. A press at 12500 instead shows the toast
            // again and stores the new time.
            lastBackPressTime = System.currentTimeMillis()
        }

    }

    /**
     * 重置Tab选中状态
     */
    fun resetTabSelection() {
        // Clears every icon, label and the bar selection, so refreshTabStyle can then select
        // exactly one tab pair.
        binding.tvHome.isSelected = false
        binding.tvCity.isSelected = false
        binding.tvBenefit.isSelected = false
        binding.tvMine.isSelected = false
        binding.ivHome.isSelected = false
        binding.ivCity.isSelected = false
        binding.ivBenefit.isSelected = false
        binding.ivMine.isSelected = false
        binding.llMain.isSelected = false
    }

    /**
     * 设置Tab点击监听
     */
    fun setTabClickListeners() {
        // The activity itself is the listener, and onClick dispatches on the view id.
        binding.linear.setOnClickListener(this)
        binding.linear1.setOnClickListener(this)
        binding.linear2.setOnClickListener(this)
        binding.linear3.setOnClickListener(this)
    }

    /**
     * 刷新Tab样式
     */
    fun refreshTabStyle() {
        resetTabSelection()
        // Tab 0 uses dark bars, a #1D1D1D nav bar and a black root background. Tabs 1 to 3 use
        // light bars, a white nav bar and clear the root background. A currentTab outside 0..3
        // leaves every tab unselected and the bars unchanged.
        when (currentTab) {
            0 -> { // 首页
                BarUtils.setStatusBarLightMode(this, false);
                BarUtils.setNavBarLightMode(this, false);
                BarUtils.setNavBarColor(this, Color.parseColor("#1D1D1D"))
                binding.tvHome.isSelected = true
                binding.ivHome.isSelected = true
                binding.llMain.setBackgroundResource(R.drawable.shape_top_1d1d1d_20)
                binding.relRoot.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.black))
            }

            1 -> { // 城市
                BarUtils.setStatusBarLightMode(this, true);
                BarUtils.setNavBarLightMode(this, true);
                BarUtils.setNavBarColor(this, Color.WHITE)
                binding.tvCity.isSelected = true
                binding.ivCity.isSelected = true
                binding.llMain.isSelected = false
                binding.llMain.setBackgroundResource(R.drawable.shape_top_20)
                binding.relRoot.background = null
            }
            2 -> {
                BarUtils.setStatusBarLightMode(this, true);
                BarUtils.setNavBarLightMode(this, true);
                BarUtils.setNavBarColor(this, Color.WHITE)
                binding.tvBenefit.isSelected = true
                binding.ivBenefit.isSelected = true
                binding.llMain.isSelected = false
                binding.llMain.setBackgroundResource(R.drawable.shape_top_20)
                binding.relRoot.background = null
            }
            3 -> { // 我的

                BarUtils.setStatusBarLightMode(this, true);
                BarUtils.setNavBarLightMode(this, true);
                BarUtils.setNavBarColor(this, Color.WHITE)
                binding.tvMine.isSelected = true
                binding.ivMine.isSelected = true
                binding.llMain.isSelected = false
                binding.llMain.setBackgroundResource(R.drawable.shape_top_20)
                binding.relRoot.background = null
            }
        }
    }

    /**
     * 切换Fragment
     */
    fun switchToFragment(fragment: SupportFragment?) {
        // Callers must set currentTab before calling this, because refreshTabStyle reads it to
        // choose the selected tab.
        refreshTabStyle()
        showHideFragment(fragment)
    }

    /**
     * 显示更新对话框（强制更新或普通更新）
     * 调用方需传入系统配置 bean，以便使用配置中的更新 URL 与版本信息。
     */
    fun showUpdateDialog(bean: SysConfBean, force: Boolean, activity: Activity) {
        // A forced update sets forcedUpgrade(true) and turns the background toast off. Null URL,
        // version and description are replaced by empty strings. This activity is passed as the
        // button listener so onButtonClick receives the dialog's cancel.
        val manager = DownloadManager.Builder(activity).apply {
            setButtonClickListener(this@MainActivity)
            setShowLatestToast(false)
            setShowNotification(true)
            setSilentInstall(true)
            showBgdToast(!force)
            forcedUpgrade(force)
            setApkUrl(bean.updateUrl ?: "")
            setApkName("xiakan.apk")
            setSmallIcon(R.mipmap.ic_launch)
            setLogEnabled(true)
            setVersionCode(999999999)
            setApkVersionName(bean.appVer ?: "")
            setApkDescription(bean.updatedesc ?: "")
            dialogButtonColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_EE8628))
        }.build()
        // build() gives a nullable manager; startUpdate is skipped when it is null.
        manager?.startUpdate()
    }

    /**
     * currentTab lives in the companion, so it outlives the activity. initData passes it to
     * loadMultipleRootFragment as the starting index. Its values 0..3 follow the fragment order
     * given there: home, play house, benefit, mine.
     */
    companion object {
        /**
         * 默认选中Tab位置
         */
        var currentTab = 0

        private var current: WeakReference<MainActivity>? = null

        /** 推荐页选中视频 */
        fun onVideoSelected() {
            // Both hooks do the same thing, so whichever fires first schedules the service start.
            current?.get()?.onStartupContentShown()
        }

        /** 剧场页显示 */
        fun onFragmentResumed() {
            current?.get()?.onStartupContentShown()
        }
    }

    /**
     * 首个页面内容显示后启动 BackService，只启动一次
     */
    private fun onStartupContentShown() {
        if (!isStartupPending) return
        isStartupPending = false
        // The handler uses the main looper and delays the start by 1000 ms. onDestroy removes the
        // task if it has not run yet.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(startServiceTask, 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(playPauseEvent: PlayPauseEvent) {
        // 播放暂停时，若在首页则开启推荐页下拉刷新
        if (currentTab == 0) {
            // Only acts while the home tab is current; on other tabs the event is ignored.
            homeFragment?.pauseRecommend(true)
        }
    }

    /**
     * 切换到首页并选中第一个标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: GoLikeTabEvent) {
        // Runs only when homeFragment exists. It also selects the home fragment's first inner tab.
        homeFragment?.apply {
            currentTab = 0
            switchToFragment(homeFragment)
            homeFragment?.selectTab(0)
        }
    }

    /**
     *点击返回的处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is handled here without calling super, so the default back handling in
        // Activity.onKeyDown is skipped and only the double-press exit applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: GoPlayTabEvent) {
        // Only sets the tab and switches to it. Unlike a click on linear1, it does not pause the
        // home feed or call onPageReady.
        playHouseFragment?.also {
            currentTab = 1
            switchToFragment(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: BottomEvent) {
        // GONE removes the bottom bar from the layout rather than only hiding it.
        binding.llMain.visibility = if (homeEvent.showBottom) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: BenefitTabEvent) {
        // Beyond switching, it pauses the home feed, tells the play house it is hidden, and
        // refreshes the benefit tasks.
        benefitFragment?.also {
            currentTab = 2
            switchToFragment(it)
            homeFragment?.pauseRecommend(true)
            playHouseFragment?.onPageHidden()
            benefitFragment?.refreshTasks()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: HomeTabEvent) {
        // Matches a click on the home tab: the home feed resumes playback and the play house is
        // told it is hidden.
        homeFragment?.also {
            currentTab = 0
            switchToFragment(homeFragment)
            homeFragment?.updateRecommendPlayback()
            playHouseFragment?.onPageHidden()
        }
    }

    /**
     * Acts only on CANCEL while the ProApp flag is set. Clearing the flag makes this run once per
     * time the flag is set.
     */
    override fun onButtonClick(button: Int) {
        // 处理更新弹窗的按钮点击
        if (ProApp.needResetHomeRefresh && button == ButtonClickListener.CANCEL) {
            // 关闭推荐页下拉刷新
            homeFragment?.pauseRecommend(false)
            ProApp.needResetHomeRefresh = false
        }
    }

    /**
     * 是否启动backservice
     */
    private fun startBackService(activity: Activity) {
        // Checks by class name whether BackService is already running, to avoid starting it a
        // second time. On Android 8.0 and later it must be started with startForegroundService.
        if (!ClickGuard.isServiceRunning(activity, BackService::class.java.name)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0通知
                activity.startForegroundService(
                    Intent(
                        activity,
                        BackService::class.java
                    )
                )
            } else {
                activity.startService(Intent(activity, BackService::class.java))
            }
        }
    }

    /**
     * 系统配置更新（仅用于升级检查）
     */
    private fun handleSysConfUpdate(activity: MainActivity, bean: SysConfBean) {
        // bean.appVer is compared with the installed version name. For example, server "2.0.1"
        // against installed "2.0.0" is newer, so the dialog is shown. Only forceUpdate "1" makes
        // it forced; any other value, including null, gives an optional update.
        if (activity.isVersionNewer(bean.appVer, AppUtils.getAppVersionName())) {
            val isForceUpdate = bean.forceUpdate == "1"
            activity.showUpdateDialog(bean, isForceUpdate, activity.mActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is passed on to UMShareAPI so Umeng share callbacks can complete.
        super.onActivityResult(requestCode, resultCode, data)
        //友盟分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttachedToWindow() {
        // Bars start transparent with dark icons. The nav bar color is then overwritten with
        // #1D1D1D, matching the home tab style in refreshTabStyle.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setNavBarColor(this, 0);
        BarUtils.setNavBarLightMode(this, false);
        BarUtils.setNavBarColor(this, Color.parseColor("#1D1D1D"))
    }

    override fun onDestroy() {
        // Removes the pending BackService start so it does not run after the activity is gone.
        super.onDestroy()
        // 移除 Handler 中的回调
        handler?.removeCallbacks(startServiceTask)
    }

    /**
     * Every branch sets currentTab before switchToFragment, then pauses or resumes media on the
     * other tabs so only the visible tab plays.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.linear -> {  // 首页
                currentTab = 0
                switchToFragment(homeFragment)
                homeFragment?.updateRecommendPlayback()
                playHouseFragment?.onPageHidden()
            }

            R.id.linear1 -> { // 剧场广场
                currentTab = 1
                switchToFragment(playHouseFragment)
                homeFragment?.pauseRecommend(true)
                // The play house is told it is now visible, while the home feed is paused.
                playHouseFragment?.onPageReady()
            }
            R.id.linear2 -> { // 福利
                currentTab = 2
                switchToFragment(benefitFragment)
                homeFragment?.pauseRecommend(true)
                // onResume is called directly on the benefit fragment to reload it when its tab is
                // chosen.
                benefitFragment?.onResume()
                playHouseFragment?.onPageHidden()
            }
            R.id.linear3 -> { // 我的
                currentTab = 3
                switchToFragment(mineFragment)
                homeFragment?.pauseRecommend(true)
                playHouseFragment?.onPageHidden()
            }
        }

    }

}
