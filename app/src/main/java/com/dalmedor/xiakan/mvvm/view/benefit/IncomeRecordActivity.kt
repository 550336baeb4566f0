/*
 * Balance screen: initData asks the view model for balance data, and each emission fills two text
 * fields and rebuilds a two-page pager. Each page is an IncomeRecordFragment that gets its list in
 * a Bundle under "DATA". A custom indicator image follows page scrolling, and it is centred under
 * the first tab once layout has run.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityIncomeRecordBinding
import com.dalmedor.xiakan.mvvm.model.Cash
import com.dalmedor.xiakan.mvvm.model.CoinsIst
import com.dalmedor.xiakan.mvvm.model.MeBalanceBean
import com.dalmedor.xiakan.mvvm.viewmodel.IncomeRecordViewModel
import config.ActivityConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/IncomeRecordActivity")
class IncomeRecordActivity : BaseActivity<ActivityIncomeRecordBinding>() {

    override fun initData() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Only starts the load; the result arrives through the balance observer registered below.
        viewModel.meBalance()
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        /**
         * 设置余额渲染数据
         */
        fun bindBalance(bean: MeBalanceBean) {
            mBinding.tvJbsyValue.text = bean.balance
            mBinding.tvQbjeValue.text = bean.money
            // Every balance emission runs setupPager again, creating new fragments and a new pager
            // adapter.
            setupPager(bean.cashList, bean.coinsIst)
        }

        viewModel.balance.observe(this) { bean -> bindBalance(bean) }
    }

    fun setupPager(
        cashList: ArrayList<Cash>,
        coinsIst: ArrayList<CoinsIst>
    ) {
        // Centres the indicator under the first tab, assuming that tab starts at x 0: right 200 px
        // and indicator 60 px give (200 - 60) / 2 = 70 px. The tab bar's first child must be a
        // LinearLayout, or the cast throws.
        fun alignIndicatorToTab() {
            // 获取 TabLayout 中第一个 Tab 的指示器位置
            val tabLayout: LinearLayout = mBinding.tabLayout.getChildAt(0) as LinearLayout
            val firstTab: View = tabLayout.getChildAt(0)
            // 计算 Tab 间距
            val tabSpacing =
                (firstTab.right - mBinding.imgIndicator.width) / 2
            // 设置指示器的初始位置
            mBinding.imgIndicator.translationX = tabSpacing.toFloat()
            // 打印 Tab 间距（可选）
            Log.d("TabSpacing", "Tab 间距: $tabSpacing px   ${tabSpacing.toFloat()}")
        }
        // Both lists use the key "DATA" because IncomeRecordFragment reads only that key.
        val cashBundle = Bundle()
        cashBundle.putSerializable("DATA", cashList)
        val coinsBundle = Bundle()
        coinsBundle.putSerializable("DATA", coinsIst)

        // The fragments are kept in fields because getItem returns them with !!, so they must be
        // set before the pager asks for pages.
        coinsFragment = IncomeRecordFragment()
        cashFragment = IncomeRecordFragment()
        coinsFragment!!.arguments = coinsBundle
        cashFragment!!.arguments = cashBundle

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        // 3. 取消 Tab 默认的下划线（因为用了自定义图片）
        mBinding.tabLayout.setIndicatorColor(Color.TRANSPARENT)

        // 4. 设置 ViewPager 适配器
        mBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        // Page 0 holds coins and page 1 holds cash, matching the order of
                        // tabTitles.
                        0 -> coinsFragment
                        1 -> cashFragment
                        else -> coinsFragment
                    }!!
                }

                override fun getCount(): Int {
                    // The page count comes from tabTitles, so it is 2.
                    return tabTitles.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tabTitles[position]
                }
            }
        // 6. 监听 ViewPager 滑动，让图片跟着移动
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The tabCount check avoids dividing by zero. Example: bar width 600 with two tabs
            // gives tabWidth 300, and with a 60 px indicator, position 0 and offset 0.5 give 0.5 *
            // 300 + (300 - 60) / 2 = 270. The centring term uses integer division.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 计算当前应该移动到的位置
                val tabCount = mBinding.tabLayout.tabCount
                if (tabCount == 0) return
                // 每个 Tab 的宽度
                val tabWidth = mBinding.tabLayout.width / tabCount
                // 当前应该移动到的位置： (当前 Tab 位置 + 偏移量) * 每个 Tab 宽度 + 居中偏移
                val targetTranslationX = (position + positionOffset) * tabWidth + (tabWidth - mBinding.imgIndicator.width) / 2
                // 设置图片的 translationX 实现平滑滑动
                mBinding.imgIndicator.translationX = targetTranslationX
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 7. 关联 TabLayout 和 ViewPager
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // Posting runs the alignment after layout; before that, right and width are still 0.
        mBinding.tabLayout.post { alignIndicatorToTab() }
    }

    /**
     * Null until setupPager runs.
     */
    var coinsFragment: IncomeRecordFragment? = null
    var cashFragment: IncomeRecordFragment? = null

    // 定义容器中的标签页标题列表
    private val tabTitles = arrayOf("金币记录", "钱包记录")

    /**
     * Injected lazily by Koin.
     */
    private val viewModel: IncomeRecordViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_income_record
    }

    override fun onAttachedToWindow() {
        // Colour 0 makes the status bar transparent, and light mode switches the bar to dark
        // icons.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        // Status bar handling is turned off in the config after the base class's own setup,
        // leaving it to onAttachedToWindow.
        activityConfig.setStatusBarEnabled(false)
    }
}
