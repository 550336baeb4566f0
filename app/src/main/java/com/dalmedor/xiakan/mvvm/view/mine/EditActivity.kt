/*
 * Shows either the watch-history list (listType 0) or the followed list (listType 1) in a
 * three-column grid, and lets the user select items and delete them. initData wires views,
 * listeners and LiveData observers, then asks EditViewModel for the first page. Refresh,
 * load-more, empty-state changes and delete all go back through the view model, passing it the
 * refresh layout and the adapter. Selection lives in each item's isSelect flag inside the view
 * model's dataList or dramaList, which item taps, select-all, the delete button label and delete
 * all read.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityEditBinding
import com.dalmedor.xiakan.mvvm.model.Data
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.EditViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import config.ActivityConfig

import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.greenrobot.eventbus.EventBus

import com.chad.library.adapter.base.listener.OnItemClickListener

@Route(path = "/mine/EditActivity")
class EditActivity:BaseActivity<ActivityEditBinding>(), OnItemClickListener {

    /**
     * Filled from the route's "type" parameter; every branch in this class tests only 0 and 1, so
     * any other value loads nothing and leaves select-all and delete without effect.
     */
    @JvmField
    @Autowired(name = "type")
    var listType: Int=0
    private var itemAdapter: ItemListAdapter? = null

    val viewModel: EditViewModel by viewModel()

    var allSelected = true  // 当前点击应执行的操作：true=全选, false=取消
    override fun initData() {

        // Any value other than 0 gets the follow title, even though loading only happens for 0 or
        // 1.
        mBinding.tvTitle.text=if (listType==0) "历史" else "追剧"
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        mBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        itemAdapter=ItemListAdapter().apply {
            setOnItemClickListener(this@EditActivity)
        }
        // Inflated without a parent and handed to the adapter, which shows it when its list is
        // empty.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_like, null)
        val emptyview=inflate.findViewById<TextView>(R.id.tv_go_play_tab)
        emptyview.setOnClickListener {
            onEmptyLikeClick(it)
        }
        itemAdapter?.setEmptyView(inflate)
        mBinding.recyclerview.apply {
            layoutManager=GridLayoutManager(context,3)
            adapter=itemAdapter
            // The span count of 3 must match the GridLayoutManager's column count above.
            addItemDecoration(GridSpacingItemDecoration(3,SizeUtils.dp2px(11f),false))
        }
        // Only a true value acts here; false is ignored and leaves the current page state.
        viewModel?.refreshing?.observe(this,{
            onLoadingChanged(it)
        })
        viewModel?.networkError?.observe(this,{
            onFinishChanged(it)
        })
        // Any change to this field, whatever its value, reloads the first page.
        viewModel?.emptyField?.observe(this,{
            onDataChanged(it)
        })
        mBinding.tvAll.setOnClickListener {
            onSelectAllClick(it)
        }
        mBinding.btnDel.setOnClickListener {
            onDeleteClick(it)
        }
        // false asks for a first-page load; onLoadMore passes true for the next page.
        if (listType==1)
        viewModel.loadLikeList(false,mBinding.refreshLayout,itemAdapter)
        else if (listType==0){
            viewModel.loadRecentList(false,mBinding.refreshLayout,itemAdapter)
        }
    }

    private fun onBackClick(it: View?) {
        finish()
    }
    private fun onRefresh(it: RefreshLayout) {
        if (listType==1)
            viewModel.loadLikeList(false,mBinding.refreshLayout,itemAdapter)
        else if (listType==0){
            viewModel.loadRecentList(false,mBinding.refreshLayout,itemAdapter)
        }
    }

    /**
     * Starting from allSelected = true, the first tap marks every item and relabels the button
     * "取消"; the next tap clears every item and restores "全选".
     */
    private fun onSelectAllClick(it: View) {
        if (listType==1){
            viewModel.dataList.forEach { it.isSelect = allSelected }
        } else if (listType==0){
            viewModel.dramaList.forEach { it.isSelect=allSelected }

        }
        // A full refresh is needed because every visible item's flag may have changed.
        itemAdapter?.notifyDataSetChanged()
        // The count is taken from the flags just written, so it runs before allSelected is flipped
        // without being affected by the flip.
        updateDeleteButton()
        allSelected = !allSelected
        mBinding.tvAll.text = if (allSelected) "全选" else "取消"

    }

    private fun onDeleteClick(it: View) {
        if (listType==1) {
            // Only ids of items currently flagged are sent; with none flagged the list is empty,
            // though updateDeleteButton disables the button in that case.
            val selectedIds = viewModel.dataList
                .filter { it.isSelect }
                .map { it.id }
            viewModel.delFollow(selectedIds,mBinding.refreshLayout,itemAdapter)
        }else if (listType==0){
            val selectedIds = viewModel.dramaList
                .filter { it.isSelect }
                .map { it.id }
            viewModel.delHistory(selectedIds,mBinding.refreshLayout,itemAdapter)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        if (listType==1)
            viewModel.loadLikeList(true,mBinding.refreshLayout,itemAdapter)
        else if (listType==0){
            viewModel.loadRecentList(true,mBinding.refreshLayout,itemAdapter)
        }
    }
    private fun onEmptyLikeClick(it: View?) {
        EventBus.getDefault().post(GoPlayTabEvent())
    }

    private fun onLoadingChanged(it: Boolean) {
        if (it){
            showContentState()
        }
    }

    private fun onFinishChanged(isFinish: Boolean) {
        if (isFinish){
            showErrorState()
        }
    }

    /**
     * isEmpty is not read; every emission triggers the same reload as pull-to-refresh.
     */
    private fun onDataChanged(isEmpty: Boolean?) {

        if (listType==1)
            viewModel.loadLikeList(false,mBinding.refreshLayout,itemAdapter)
        else if (listType==0){
            viewModel.loadRecentList(false,mBinding.refreshLayout,itemAdapter)
        }
    }

    override fun onRetry() {
        super.onRetry()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        activityConfig.setNoNet(false)
    }
    /**
     * For example, three flagged items give an enabled "删除(3)"; zero gives a disabled "删除".
     */
    private fun updateDeleteButton() {
        if (listType == 1) {
            val selectedCount = viewModel.dataList.count { it.isSelect }
            if (selectedCount == 0) {
                mBinding.btnDel.isEnabled = false
                mBinding.btnDel.text = "删除"
            } else {
                mBinding.btnDel.isEnabled = true
                mBinding.btnDel.text = "删除($selectedCount)"
            }
        } else if (listType == 0) {
            val selectedCount = viewModel.dramaList.count { it.isSelect }
            if (selectedCount == 0) {
                mBinding.btnDel.isEnabled = false
                mBinding.btnDel.text = "删除"
            } else {
                mBinding.btnDel.isEnabled = true
                mBinding.btnDel.text = "删除($selectedCount)"
            }
        }
    }

    override fun onAttachedToWindow() {
        // A colour of 0 is fully transparent, and light mode draws dark status bar icons over the
        // light page.
        BarUtils.setStatusBarColor(this,0)
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item's runtime type, not listType, decides which flag to toggle; only that row is
        // redrawn, and allSelected is left unchanged by single taps.
        val item = adapter.data[position]
        if (item is Data) {
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
            updateDeleteButton()
        }else if (item is Drama){
            item.isSelect=!item.isSelect
            adapter.notifyItemChanged(position)
            updateDeleteButton()
        }
    }
}
