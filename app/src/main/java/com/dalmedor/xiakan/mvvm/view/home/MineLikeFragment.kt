/*
 * Shows a three-column grid of liked items loaded through MineLikeViewModel, with pull-to-refresh,
 * load-more, an empty view and a bulk-delete bar. initData wires the refresh layout, adapter and
 * view-model observers. Every load path (lazy load, retry, refresh, LikeListEvent) calls
 * loadLikeList with the same refresh layout and adapter, passing true only for load-more.
 * Selection lives in flags on the items of viewModel.dataList, so select-all, delete and
 * exitEditMode change those flags and then re-sync the adapter and delete button. Other screens
 * are told about tab switching, the bottom bar and the edit view through EventBus posts.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutMineLikeBinding
import com.dalmedor.xiakan.mvvm.model.Data1
import com.dalmedor.xiakan.mvvm.model.event.BottomEvent
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.model.event.ShowEditViewEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.MineLikeViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import config.FragmentConfig

import app.core.AppRouter

import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

class MineLikeFragment : BaseFragment<FragmentLayoutMineLikeBinding>(), OnItemClickListener {
    override fun getLayoutId() = R.layout.fragment_layout_mine_like

    val viewModel by viewModel<MineLikeViewModel>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Context is null when the fragment is detached, and the refresh colours are then skipped.
        context?.let {
            mBinding.refreshLayout.setPrimaryColors(
                ContextCompat.getColor(
                    it,
                    R.color.white
                ), ContextCompat.getColor(
                    it,
                    R.color.black
                )
            )
        }
        mBinding.refreshLayout.setOnRefreshListener { refreshList(it) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadMoreList(it) }
        // The adapter stays null until this line, and each loadLikeList call passes whatever value
        // it holds at call time.
        adapter = ItemListAdapter()
        adapter?.setOnItemClickListener(this@MineLikeFragment)
        // Inflated with no parent; its button posts GoPlayTabEvent.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_like, null)
        emptyView.findViewById<TextView>(R.id.tv_go_play_tab).setOnClickListener { goToPlayTab(it) }
        adapter?.setEmptyView(emptyView)
        mBinding.recyclerview.let {
            // The span count of 3 matches the column count given to GridSpacingItemDecoration, so
            // the spacing lines up with the columns; 11dp is converted to pixels.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
            it.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
        }

        // These observers act only on true values, with the fragment as lifecycle owner.
        viewModel.refreshing?.observe(this) { onRefreshingChanged(it) }
        viewModel.networkError?.observe(this) { onErrorStateChanged(it) }
        viewModel.emptyFlag?.observe(this) { onEditModeRequested(it) }
        mBinding.isCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(
                buttonView,
                isChecked
            )
        }
        mBinding.btnDel.setOnClickListener { deleteSelected(it) }
    }

    private fun refreshList(it: RefreshLayout) {
        val refreshLayout = mBinding.refreshLayout
        viewModel.loadLikeList(false, refreshLayout, adapter)
    }

    private fun loadMoreList(it: RefreshLayout) {
        val refreshLayout = mBinding.refreshLayout
        viewModel.loadLikeList(true, refreshLayout, adapter)
    }

    var adapter: ItemListAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun onSelectAllChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Flags change on every loaded item, not only visible rows, so the whole adapter is
        // refreshed.
        viewModel.dataList.forEach { it.isSelect = isChecked }
        adapter?.notifyDataSetChanged()
        updateDeleteButton()
    }

    private fun goToPlayTab(view: View) {
        EventBus.getDefault().post(GoPlayTabEvent())
    }

    private fun deleteSelected(it: View) {
        // Collects the ids of selected items; with nothing selected, an empty list still goes to
        // delFollow.
        viewModel.dataList.filter { it.isSelect }.apply {
            val ids = mutableListOf<String>()
            forEach { ids.add(it.id) }
            val refreshLayout = mBinding.refreshLayout
            viewModel.delFollow(ids, refreshLayout, adapter)
        }
    }

    /**
     * For example, two selected items enable the button with label 删除(2); zero selected disables
     * it and shows the plain label.
     */
    fun updateDeleteButton() {
        val selectList = viewModel.dataList.filter { it.isSelect }
        if (selectList.isEmpty()) {
            mBinding.btnDel.isEnabled = false
            mBinding.btnDel.text = "删除"
        } else {
            mBinding.btnDel.isEnabled = true
            mBinding.btnDel.text = "删除(${selectList.size})"
        }
    }

    private fun onEditModeRequested(it: Boolean) {
        // A false emptyFlag is ignored; a true one resets selection mode before posting
        // ShowEditViewEvent.
        if (it) {
            exitEditMode()
            EventBus.getDefault().post(ShowEditViewEvent())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun exitEditMode() {
        viewModel.dataList.forEach {
            it.showSelect = false
            it.isSelect = false
        }
        adapter?.notifyDataSetChanged()
        mBinding.bottom.visibility = View.GONE
        // If the box was checked, unchecking it fires onSelectAllChanged, which repeats the
        // deselect and the adapter refresh.
        mBinding.isCheckBox.isChecked = false
        updateDeleteButton()
        // Posted last, after the local state is reset.
        EventBus.getDefault().post(BottomEvent(true))
    }

    private fun onRefreshingChanged(it: Boolean) {
        if (it) showContentState()
    }

    private fun onErrorStateChanged(it: Boolean) {
        if (it) showErrorState()
    }

    override fun configureFragment(fragmentConfig: FragmentConfig?) {
        super.configureFragment(fragmentConfig)
        // Turns on the base fragment's EventBus option; onEventListEvent is this class's
        // subscriber.
        fragmentConfig?.setEventBusEnabled(true)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        val refreshLayout = mBinding.refreshLayout
        // The first load and retries both request the first page, not load-more.
        viewModel.loadLikeList(false, refreshLayout, adapter)
    }

    override fun onRetry() {
        super.onRetry()
        val refreshLayout = mBinding.refreshLayout
        viewModel.loadLikeList(false, refreshLayout, adapter)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only Data1 entries navigate; other item types are ignored. The detail screen gets false,
        // the id and the last watched episode id.
        val any = adapter.data[position]
        if (any is Data1) {
            AppRouter.navigateToLikeDetail(
                false,
                any.id,
                any.last_watch_episode_id
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(event: LikeListEvent) {
        if (mBinding.refreshLayout != null) {
            val refreshLayout = mBinding.refreshLayout
            viewModel.loadLikeList(false, refreshLayout, adapter)
        }
    }
}
