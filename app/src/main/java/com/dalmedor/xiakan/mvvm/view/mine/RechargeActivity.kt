/*
 * Shows a two-tab recharge screen (VIP and coins) whose header card follows the selected tab. The
 * router-supplied chargeType picks the first header and tab. play_id and episoed are forwarded
 * only to the coin fragment. Each page change rewrites chargeType and redraws the header from
 * UserPrefs. The tab strip is bound after that listener is registered, and then the starting tab
 * is set. Back closes the screen, and the order link opens the charge record.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutRechargeActivityBinding
import prefs.UserPrefs
import app.core.AppRouter
import config.ActivityConfig

@Route(path = "/mine/RechargeActivity")
class RechargeActivity :
    BaseActivity<LayoutRechargeActivityBinding>() {

    /**
     * The order must match getItem: position 0 is VIP and position 1 is coins.
     */
    private val tabTitles: Array<String> = arrayOf("VIP充值","金币充值")

    override fun getLayoutId(): Int {
        return R.layout.layout_recharge_activity
    }

    // 用于传递播放信息
    @Autowired(name = "play_id")
    @JvmField
    var playId: Int = -1
    /**
     * The key is spelled "episoed", and the caller's extra must use exactly this key or the value
     * stays -1.
     */
    @Autowired(name = "episoed")
    @JvmField
    var episodeId: Int = -1
    /**
     * Only 2 selects VIP; any other value, including the default, is treated as coins.
     */
    @Autowired(name = "type")
    @JvmField
    var chargeType: Int = 1  // 1:金币, 2:VIP



    /**
     * 初始化数据
     */
    override fun initData() {

        // Moves the top area below the status bar, which is made transparent in onAttachedToWindow
        // while the title bar is hidden.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.frmTop)
        mBinding.tvName.text = UserPrefs.getUserName()
        val expirationTime = UserPrefs.getVipExpireTime()
        
        // Repeats the branches of onPageSelected, so both places must change together. A null or
        // empty expiry time shows "暂未开通".
        if (chargeType == 2) {
            // 显示VIP过期时间
                mBinding.tvState.text = if (expirationTime.isNullOrEmpty()) "暂未开通" else "过期时间:$expirationTime"
            mBinding.col1.setBackgroundResource(R.drawable.bg_item)
            mBinding.tvBg.setBackgroundResource(R.drawable.icon_bg_recharge_vip)
        } else {
            // The balance is appended with no separator, e.g. "金币余额" + 30 gives "金币余额30".
            mBinding.tvState.text = "金币余额" + UserPrefs.getCoinBalance()
            mBinding.col1.setBackgroundResource(R.drawable.bg_item_3)
            mBinding.tvBg.setBackgroundResource(R.drawable.icon_bg_recharge_gold)
        }
        // Both views route to this activity's onClick override.
        mBinding.imgBack.setOnClickListener(this)
        mBinding.tvOrder.setOnClickListener(this)

        // 设置ViewPager适配器
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            // The count comes from tabTitles, so a new title also needs its own case in getItem.
            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> VipChargeFragment()
                    // Receives -1 for either id that the caller did not supply.
                    1 -> CoinChargeFragment.create(playId, episodeId)
                    else -> {
                        VipChargeFragment()
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        // 处理页面切换事件
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Reads the prefs again on each switch so the header shows current values. It also
            // keeps chargeType matching the visible tab.
            override fun onPageSelected(position: Int) {
                val expTime = UserPrefs.getVipExpireTime()
                when (position) {
                    0 -> {
                        chargeType = 2
                        mBinding.tvState.text = if (expTime.isNullOrEmpty()) "暂未开通" else "过期时间:$expTime"
                        mBinding.col1.setBackgroundResource(R.drawable.bg_item)
                        mBinding.tvBg.setBackgroundResource(R.drawable.icon_bg_recharge_vip)
                    }

                    else -> {
                        chargeType = 1
                        mBinding.tvState.text = "金币余额" + UserPrefs.getCoinBalance()
                        mBinding.col1.setBackgroundResource(R.drawable.bg_item_3)
                        mBinding.tvBg.setBackgroundResource(R.drawable.icon_bg_recharge_gold)
                    }

                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 绑定TabLayout与ViewPager
        mBinding.tabLayout.setViewPager(mBinding.viewPager)

        // 默认选中类型
        if (chargeType == 2) {
            mBinding.tabLayout.currentTab = 0
        } else {
            mBinding.tabLayout.currentTab = 1
        }
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)

        // The layout supplies its own top bar with the back button and the order link instead.
        activityConfig.setShowTitleBar(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(
            this,
            ColorUtils.getColor(android.R.color.transparent)
        )
        // Light mode requests dark status-bar icons over the transparent bar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onClick(v: View) {
        // The base class handles the click first, and then the ids below are matched.
        super.onClick(v)
        when (v.id) {

            R.id.img_back -> {
                finish()
            }

            R.id.tv_order -> {
                // 跳转到充值记录页面
                AppRouter.navigateToChargeRecord()
            }
        }
    }


}
