/*
 * Lists the user's recharge orders in a list that supports pull-to-refresh and load-more.
 * ChargeRecordViewModel.loadList handles paging and is given the refresh layout and adapter
 * directly. Its first argument is false for refresh, the first load and retry, and true for
 * load-more. The page state follows three LiveData flags from the view model.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutChargeRecordActivityBinding
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.ChargeRecordViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 充值订单记录
 */
@Route(path = "/home/ChargeRecordActivity")
class ChargeRecordActivity : BaseActivity<LayoutChargeRecordActivityBinding>() {
    private val viewModel: ChargeRecordViewModel by viewModel()
    private var adapter: ItemListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_charge_record_activity
    }

    override fun initData() {
        setTitle("充值订单记录")
        adapter= ItemListAdapter()
        // Inflated without a parent so the adapter can attach it as its empty view.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        emptyView.findViewById<ImageView>(R.id.empty_icon)
            .setImageResource(R.drawable.ic_common_no_data_pic)
        emptyView.findViewById<TextView>(R.id.empty_text_title)
            .setText("暂无充值订单记录")
        adapter?.setEmptyView(emptyView)
        // The list is laid out vertically, one order per row.
        binding.recyclerview.setLayoutManager(LinearLayoutManager(binding.recyclerview.context))
        binding.recyclerview.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadList(
                false,
                binding.refreshLayout,
                adapter
            )
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadList(
                true,
                binding.refreshLayout,
                adapter
            )
        }

        // First load at start, using the same call as pull-to-refresh.
        viewModel.loadList(
            false,
            binding.refreshLayout,
            adapter
        )
        // networkError shows the error page, loading shows the empty state and refreshing shows
        // the content. Each flag switches state only when true; a false value leaves the current
        // state in place.
        viewModel.networkError.observe(this) { show: Boolean ->
            if (show) showErrorState()
        }
        viewModel.loading.observe(this) { show: Boolean ->
            if (show) showEmptyState()
        }
        viewModel.refreshing.observe(this) { show: Boolean ->
            if (show) showContentState()
        }
    }

    /**
     * Retry reloads with the same call as the first load.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.loadList(
            false,
            binding.refreshLayout,
            adapter
        )
    }
}
