/*
 * Hosts a two-page ViewPager with a LikeFragment and a RecommendFragment, reuses instances the
 * child fragment manager already holds, and opens on the recommended page. A page-change listener
 * moves an indicator image by hand, switches the header controls (imgEdit, tvCancel, iv) and tells
 * the recommended page whether to pause playback. The edit and cancel buttons and two EventBus
 * events move LikeFragment in and out of edit mode and keep the header in step with it. Both page
 * fields are set in initData before the adapter is created, because getItem dereferences them.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import config.FragmentConfig
import com.blankj.utilcode.util.BarUtils
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutHomeBinding
import com.dalmedor.xiakan.mvvm.model.event.BottomEvent
import com.dalmedor.xiakan.mvvm.model.event.ShowDelectViewEvent
import com.dalmedor.xiakan.mvvm.model.event.ShowEditViewEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home 顶部：追剧 / 推荐。
 */
class HomeFragment : BaseFragment<FragmentLayoutHomeBinding>() {

    // 推荐页
    var recommendFragment: RecommendFragment? = null;

    // 追剧页
    var likeFragment: LikeFragment? = null;

    /**
     * Index 0 is the followed-shows page and index 1 is the recommended page. getItem,
     * onPageSelected, alignIndicator and updateRecommendPlayback all depend on this order.
     */
    private val tabTitles = arrayOf("追剧", "推荐")

    override fun configureFragment(config: FragmentConfig?) {
        super.configureFragment(config)
        config?.setEventBusEnabled(true)
    }

    /**
     * 初始化fragment
     */
    override fun initData() {
        // Pages the child fragment manager restored (e.g. after rotation) are kept; the pager
        // shows those, not new ones.
        recommendFragment = childFragmentManager.fragments.filterIsInstance<RecommendFragment>().firstOrNull() ?: RecommendFragment()
        likeFragment = childFragmentManager.fragments.filterIsInstance<LikeFragment>().firstOrNull() ?: LikeFragment()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tabLayout)

        // The tab strip's own indicator is hidden; imgIndicator, moved through translationX, takes
        // its place.
        binding.tabLayout.setIndicatorColor(Color.TRANSPARENT)
        // 首次布局完成后对齐指示条
        binding.tabLayout.post { alignIndicator() }

        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): Fragment {
                // Index 1 gives the recommended page and any other index the followed page; the !!
                // relies on initData having assigned both fields above.
                return  if (position == 1) this@HomeFragment.recommendFragment!! else likeFragment!!
            }

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 手动更新指示条位置
                val tabWidth = binding.tabLayout.width / binding.tabLayout.tabCount
                // Integer width per tab times a fractional page position, e.g. a 1080 px strip
                // with two tabs gives 540, so halfway from page 0 to page 1 (position 0, offset
                // 0.5) places the indicator at 270 px.
                binding.imgIndicator.translationX = tabWidth * (position + positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // The argument is true only when the followed-shows page is selected.
                // updateRecommendPlayback uses the same mapping from page index to argument.
                recommendFragment?.togglePlayback(position == 0)
                // The followed page shows the edit icon and iv with the default image, and any
                // edit state left over is cancelled; isAdded keeps exitEditMode from touching a
                // LikeFragment that is not attached yet.
                if (position == 0) {
                    binding.imgEdit.visibility = View.VISIBLE
                    binding.iv.visibility = View.VISIBLE
                    binding.tvCancel.visibility = View.GONE
                    binding.iv.setImageResource(R.drawable.img_bf_2)
                    // 退出追剧的编辑模式
                    if (likeFragment?.isAdded == true) {
                        likeFragment?.exitEditMode()
                    }
                } else {
                    binding.imgEdit.visibility = View.GONE
                    binding.tvCancel.visibility = View.GONE
                    binding.iv.visibility = View.GONE
                    // LikeFragment posts the same BottomEvent(true) when leaving edit mode and
                    // BottomEvent(false) when entering it.
                    EventBus.getDefault().post(BottomEvent(true))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.tabLayout.setViewPager(binding.viewPager)
        // 设置默认选中推荐页
        binding.viewPager.currentItem = 1
        binding.imgEdit.setOnClickListener {
            //进入追剧编辑状态
            binding.tvCancel.visibility = View.VISIBLE
            binding.imgEdit.visibility = View.GONE
            binding.iv.setImageResource(R.drawable.img_psfs2)
            likeFragment?.enterEditMode()
        }
        // Same steps as the ShowDelectViewEvent handler, so a tap and the event leave the header
        // alike.
        binding.tvCancel.setOnClickListener {
            //退出编辑状态
            binding.tvCancel.visibility = View.GONE
            binding.imgEdit.visibility = View.VISIBLE
            binding.iv.setImageResource(R.drawable.img_bf_2)
            likeFragment?.exitEditMode()
        }
    }

    /**
     * 退出编辑界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: ShowDelectViewEvent) {
        // LikeFragment posts this from its empty view just before GoPlayTabEvent, so edit mode is
        // left first.
        binding.tvCancel.visibility = View.GONE
        binding.imgEdit.visibility = View.VISIBLE
        binding.iv.setImageResource(R.drawable.img_bf_2)
        likeFragment?.exitEditMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homeEvent: ShowEditViewEvent) {
        if (binding.tvCancel != null) {
            // Posted by LikeFragment after a batch delete, when it has already run exitEditMode
            // itself, so only the header is reset here.
            binding.tvCancel.visibility = View.GONE
            binding.imgEdit.visibility = View.VISIBLE
            binding.iv.setImageResource(R.drawable.img_bf_2)
        }
    }

    /**
     * 将指示条对齐到默认选中的推荐 Tab。
     */
    private fun alignIndicator() {
        val tabWidth = binding.tabLayout.width / binding.tabLayout.tabCount
        // Runs from tabLayout.post so the strip has been measured; at width 0 the result would be
        // 0 and point at the wrong tab. A 1080 px strip with two tabs gives 540 px, matching
        // onPageScrolled for position 1 and offset 0.
        binding.imgIndicator.translationX = (tabWidth * 1).toFloat()  // 默认选中推荐 Tab
    }

    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_home
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 切换推荐页的播放状态。
     */
    fun pauseRecommend(pause: Boolean) {
        // true is what onPageSelected sends for the followed page and false for the recommended
        // one.
        recommendFragment?.togglePlayback(pause)
    }

    /**
     * 根据当前 ViewPager 所在页更新推荐页状态。
     */
    fun updateRecommendPlayback() {
        // Page 1 sends false and any other index true, the same mapping onPageSelected uses.
        when (binding.viewPager.currentItem) {
            1 -> recommendFragment?.togglePlayback(false)
            else -> {
                recommendFragment?.togglePlayback(true)
            }
        }
    }

    /**
     * 切换到指定 Tab。
     */
    fun selectTab(index: Int) {
        // onPageSelected only fires if the page actually changes, so choosing the page already
        // shown leaves the header as it is; ViewPager clamps an index above 1 to 1.
        binding.viewPager?.currentItem = index
    }

}
