/*
 * Shows the list titled 金币余额 with pull-to-refresh and load-more paging. initData creates the
 * ItemListAdapter with an empty view and attaches it to the RecyclerView. It then passes the
 * adapter and the refresh layout to MoneyRemainViewModel.loadList for the first load, for refresh
 * and for the next page. Three LiveData flags from the view model switch the page state, and
 * onRetry repeats the first-page load.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutMoneyRemainActivityBinding
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.MoneyRemainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/MoneyRemainActivity")
class MoneyRemainActivity :
    BaseActivity<LayoutMoneyRemainActivityBinding>() {

    /**
     * Created in initData and handed to the view model on every loadList call, so the view model
     * fills it.
     */
    private var adapter: ItemListAdapter? = null
    private val viewModel: MoneyRemainViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.layout_money_remain_activity
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        setTitle("金币余额")
        adapter = ItemListAdapter()
        val view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        adapter?.setEmptyView(view)


        val recyclerview = mBinding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        recyclerview.adapter = adapter

        mBinding.refreshLayout.setOnRefreshListener {
            // false requests a fresh load and is the same flag as the initial load; the load-more
            // listener below passes true.
            viewModel.loadList(false, mBinding.refreshLayout, adapter)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadList(true, mBinding.refreshLayout, adapter)
        }
        // The first load starts before the observers are registered. LiveData still delivers the
        // latest value to an observer once it becomes active, so no state change is lost.
        viewModel.loadList(false, mBinding.refreshLayout, adapter)

        viewModel.networkError.observe(this) {
            if (it) {
                showErrorState()
            }
        }

        // A true loading flag shows the empty state. False values of all three flags are ignored,
        // so a state stays until another flag turns true.
        viewModel.loading.observe(this) {
            if (it) {
                showEmptyState()
            }
        }
        viewModel.refreshing.observe(this) {
            if (it) {
                showContentState()
            }
        }
    }

    /**
     * Runs after the base class's retry handling and reloads from the first page.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.loadList(false, mBinding.refreshLayout, adapter)
    }
}
