/*
 * Builds the category tabs. initData asks PlayHouseViewModel for the categories, and when the list
 * arrives one NormalCategoryFragment is created per category. Titles and fragments are kept in two
 * parallel lists that the pager adapter indexes by position. As the ViewPager scrolls, an
 * indicator image is slid under the current tab. A scroll listener on the tab strip moves the
 * indicator back by however far the strip itself scrolls. Page selection is forwarded to every
 * child fragment as onShown or onHidden.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutPlayhouseBinding
import com.dalmedor.xiakan.mvvm.model.CategoryListItem
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.mvvm.viewmodel.PlayHouseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppRouter

class PlayHouseFragment : BaseFragment<FragmentLayoutPlayhouseBinding>() {
    private val titles = ArrayList<String>()
    private var fragments = ArrayList<NormalCategoryFragment>()
    private val viewModel by viewModel<PlayHouseViewModel>()

    /**
     * Appends to titles and fragments without clearing them first, so a second emission adds
     * another full set of tabs. The adapter relies on both lists having the same length.
     */
    private fun onCategoriesChanged(list: ArrayList<CategoryListItem>?) {
        if (list == null) return
        for (index in list.indices) {
            titles.add(list.get(index).name)
            // Only the first category gets needsRefresh set; for example, three categories produce
            // the flags true, false, false.
            val needsRefresh = index == 0
            fragments.add(NormalCategoryFragment.create(needsRefresh, list.get(index).id))
        }
        binding.tabLayout.setIndicatorColor(Color.TRANSPARENT)
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, off-screen pages are not held at STARTED;
        // visibility is reported through setUserVisibleHint instead. getItem returns the prebuilt
        // instances stored in fragments.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val tabLayout = binding.tabLayout
                val count = tabLayout.getTabCount()
                // With no tabs there is no strip to measure and the division by count below would
                // fail.
                if (count == 0) {
                    return
                }

                // Assumes the tab layout's first child is the LinearLayout strip of tabs, with
                // each tab a RelativeLayout whose first child is the title TextView.
                val tab = (binding.tabLayout.getChildAt(0) as LinearLayout)
                val tabsWidth = tab.width
                val layoutWidth = binding.tabLayout.width
                // Only the first tab's title is changed here: it is bold while the pager's left
                // page is 0 and normal otherwise. The weights of the other tabs are left alone.
                if (position == 0) {
                    (((tab.getChildAt(0) as RelativeLayout)).getChildAt(0) as TextView).typeface = Typeface.create(
                        ((tab.getChildAt(0) as RelativeLayout).getChildAt(
                            0
                        ) as TextView).typeface, Typeface.BOLD
                    )
                } else {
                    (((tab.getChildAt(0) as RelativeLayout)).getChildAt(0) as TextView).typeface = Typeface.create(
                        ((tab.getChildAt(0) as RelativeLayout).getChildAt(
                            0
                        ) as TextView).typeface, Typeface.NORMAL
                    )
                }
                // the tabs only scroll when they are wider than the tab layout
                val tabsScroll = tabsWidth > layoutWidth
                if (tabsScroll) {
                    // Assumes equal-width tabs. For example, a 1200 px strip with 6 tabs, a 40 px
                    // indicator, position 1, offset 0.5 and scrollX 100 gives 200*1.5 + 80 - 100 =
                    // 280.
                    val itemWidth = tabsWidth / count
                    val dx =
                        itemWidth * (position + positionOffset) + (itemWidth - binding.imgIndicator.width) / 2 - if (tabsScroll) binding.tabLayout.scrollX else 0
                    binding.imgIndicator.translationX = dx

                } else {
                    // Uses the first tab's width as every tab's width, since multiplying and
                    // dividing by count cancel out. No scroll offset is subtracted because the
                    // strip does not scroll. For example, a 150 px tab, a 40 px indicator and
                    // position 2 give 300 + 55 = 355.
                    val itemWidth =
                        ((binding.tabLayout.getChildAt(0) as LinearLayout)).getChildAt(
                            0
                        ).width * count / count
                    val dx =
                        itemWidth * (position + positionOffset) + (itemWidth - binding.imgIndicator.width) / 2
                    binding.imgIndicator.translationX = dx
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Every fragment is notified on each selection, not only the one that was shown
                // before.
                for ((i, fragment) in fragments.withIndex()) {
                    if (i == position) {
                        fragment.onShown()
                    } else {
                        fragment.onHidden()
                    }
                }

            }
        })
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.currentItem = 0
        // A limit equal to the category count keeps every page attached. With the adapter
        // behaviour above, each page reaches onResume and makes its first load without having been
        // shown.
        binding.viewPager.offscreenPageLimit = list.size

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        MainActivity.onFragmentResumed()

    }

    private fun onSearchClick(view: View) {
        AppRouter.navigateToSearch()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_playhouse
    }

    override fun initData() {
        // The same status-bar margin is applied to both views so that the indicator stays level
        // with the tabs.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tabLayout)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imgIndicator)
        // Captured by the listener below, so it keeps its value between scroll callbacks.
        var lastPageScroll = 0
        // setOnScrollChangeListener needs API 23, so below that the indicator is not corrected
        // when the strip scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tabLayout.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    val dx = binding.imgIndicator.translationX
                    val dx2 = scrollX - oldScrollX
                    // Skips a callback that starts from the same oldScrollX as the previous one.
                    // For example, if the strip scrolls from 100 to 160 with the indicator at 280,
                    // dx2 is 60 and the indicator moves to 220, staying under its tab.
                    if (lastPageScroll != oldScrollX) {
                        lastPageScroll = oldScrollX
                        binding.imgIndicator.translationX = (dx - dx2)
                    }

                }
            })
        }


        binding.imgSearch.setOnClickListener {
            onSearchClick(it)

        }

        // The observer is registered before the request, so the categories LiveData drives
        // onCategoriesChanged when the result arrives.
        observeData()
        viewModel.getCategory()
    }

    private fun observeData() {
        viewModel.categories.observe(this) {
            onCategoriesChanged(it)
        }

    }

    fun onPageReady() {
    }

    fun onPageHidden() {
    }
}
