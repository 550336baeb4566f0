/*
 * Shows the followed shows in a three-column grid fed by LikeViewModel, with pull-to-refresh,
 * load-more, an empty view and an edit mode for batch deletion. HomeFragment calls enterEditMode
 * and exitEditMode. In edit mode each item's showSelect flag is set, taps toggle isSelect instead
 * of opening the detail screen, and updateDeleteButton counts the selection. Delete collects the
 * selected ids into selectedIds and passes them to delFollow. When delFollowResult turns true, the
 * fragment leaves edit mode and posts ShowEditViewEvent and BatchCancellationFollow.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import config.FragmentConfig
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutLikeBinding
import com.dalmedor.xiakan.mvvm.model.Data
import com.dalmedor.xiakan.mvvm.model.event.BatchCancellationFollow
import com.dalmedor.xiakan.mvvm.model.event.BottomEvent
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.model.event.ShowDelectViewEvent
import com.dalmedor.xiakan.mvvm.model.event.ShowEditViewEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.LikeViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration
import app.core.AppRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Implements OnItemClickListener itself so the adapter's clicks arrive at onItemClick.
 */
class LikeFragment : BaseFragment<FragmentLayoutLikeBinding>(), OnItemClickListener {
    
    
    private val viewModel: LikeViewModel by viewModel()
    private var adapter: ItemListAdapter? = null
    /**
     * Rebuilt on each delete click and read again when delFollowResult arrives, so at that point
     * it holds the ids of the last request.
     */
    private var selectedIds: MutableList<String> = ArrayList()
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun configureFragment(config: FragmentConfig?) {
        super.configureFragment(config)
        config?.setEventBusEnabled(true)
    }

    /**
     * 初始化fragment
     */
    override fun initData() {
        // false loads the first page and true the next one. The lambdas read adapter when they
        // run, so they see the instance created on the next line even though it is still null
        // here.
        binding.refreshLayout.setOnRefreshListener { refresh -> viewModel.loadLikeList(false, binding.refreshLayout, adapter) }
        binding.refreshLayout.setOnLoadMoreListener { refresh -> viewModel.loadLikeList(true, binding.refreshLayout, adapter) }
        adapter = ItemListAdapter()
        adapter!!.setOnItemClickListener(this)
        // Inflated without a parent, so the root's layout_* attributes are not turned into layout
        // params at this point.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_empty_like, null)
        emptyView.findViewById<TextView>(R.id.tv_go_play_tab).setOnClickListener {
            // Posted before GoPlayTabEvent, so HomeFragment resets its header and edit mode first.
            EventBus.getDefault().post(ShowDelectViewEvent())
            EventBus.getDefault().post(GoPlayTabEvent())
        }
        adapter?.setEmptyView(emptyView)
        binding.recyclerview.layoutManager = GridLayoutManager(binding.recyclerview.context, 3)
        binding.recyclerview.adapter = adapter
        // The span count 3 must match the GridLayoutManager's span count.
        binding.recyclerview.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
        // The LiveData is observed with viewLifecycleOwner, so a rebuilt view does not stack
        // observers on the ones of the view before it.
        viewModel?.refreshing?.observe(viewLifecycleOwner) { getIt ->
            if (getIt) {
                // Only true values act; false leaves whichever state is already shown.
                showContentState()
            }
        }
        viewModel?.networkError?.observe(viewLifecycleOwner) { getIt ->
            if (getIt) {
                showErrorState()
            }
        }
        viewModel?.delFollowResult?.observe(viewLifecycleOwner) { getIt: Boolean ->
            if (getIt) {
                // Handled once: a rebuilt view must not get this delete again.
                viewModel.delFollowResult.assignValue(false)
                exitEditMode()
                // HomeFragment resets only its header for this event, since exitEditMode has just
                // run.
                EventBus.getDefault().post(ShowEditViewEvent())
                EventBus.getDefault().post(BatchCancellationFollow(selectedIds))
            }
        }
        // Copies the box's state to every loaded item. exitEditMode unchecks the box, which runs
        // this listener again only if the box was checked.
        binding.isCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            for (data in viewModel.likes) {
                data.isSelect = isChecked
            }
            adapter?.notifyDataSetChanged()
            updateDeleteButton()
        }
        binding.btnDel.setOnClickListener { view: View? ->
            selectedIds.clear()
            // updateDeleteButton keeps this button disabled while no item is selected.
            for (data in viewModel.likes.filter { data -> data.isSelect }) {
                selectedIds.add(data.id)
            }
            viewModel.delFollow(selectedIds, binding.refreshLayout, adapter)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        viewModel.loadLikeList(false, binding.refreshLayout, adapter)
    }

    /**
     *  列表项点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (item is Data) {
            // showSelect is set on every item by enterEditMode. With two items already selected,
            // tapping a third makes the label 删除(3).
            if (item.showSelect) {
                // 编辑模式：切换选中状态
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
                updateDeleteButton()
            } else {
                // 非编辑模式：跳转详情
                AppRouter.navigateToLikeDetail(
                    showBottomDialog = false,
                    play_id = item.id,
                    episode = item.last_watch_episode_id
                )
            }
        }
    }

    /**
     * 刷新追剧列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(listEvent: LikeListEvent) {
        // Reloads the first page, not the next page.
        if (binding.refreshLayout != null) {
            viewModel.loadLikeList(false, binding.refreshLayout!!, adapter)
        }
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadLikeList(false, binding.refreshLayout, adapter)
    }

    // ========================================================================
    // 编辑模式
    // ========================================================================

    /** 进入编辑模式（全选 checkbox + 删除按钮区域显示） */
    fun enterEditMode() {
        // The whole grid is redrawn so every cell rebinds with the new flag.
        for (data in viewModel.likes) {
            data.showSelect = true
        }
        adapter?.notifyDataSetChanged()
        binding.bottom!!.visibility = View.VISIBLE
        // Entering posts false and exitEditMode posts true. HomeFragment also posts true when the
        // recommended page is chosen.
        EventBus.getDefault().post(BottomEvent(false))
    }

    /** 退出编辑模式 */
    fun exitEditMode() {
        for (data in viewModel.likes) {
            data.showSelect = false
            // Both flags are cleared so a later enterEditMode starts with nothing selected.
            data.isSelect = false
        }
        adapter?.notifyDataSetChanged()
        binding.bottom!!.visibility = View.GONE
        binding.isCheckBox!!.isChecked = false
        // The count is now 0, so the button ends disabled with the plain label.
        updateDeleteButton()
        EventBus.getDefault().post(BottomEvent(true))
    }

    /** 更新删除按钮文本（含选中数量） */
    private fun updateDeleteButton() {
        // Counts all loaded items, not only visible ones: 5 items with 2 selected gives an enabled
        // 删除(2), and 0 selected disables it.
        val selectedCount = viewModel.likes.filter { it.isSelect }.size
        if (selectedCount == 0) {
            binding.btnDel!!.isEnabled = false
            binding.btnDel!!.text = "删除"
        } else {
            binding.btnDel!!.isEnabled = true
            binding.btnDel!!.text = "删除($selectedCount)"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_like
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class's onDestroyView, so the map is empty before a new view is
        // built.
        clearViewCache()
    }
}
