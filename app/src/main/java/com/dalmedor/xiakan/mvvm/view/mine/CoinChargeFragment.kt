/*
 * Shows recharge packages in a two-column grid, lets the user pick one and pays for it.
 * CoinChargeViewModel.getList loads the list using typeId and sourceId from the fragment
 * arguments, and the grid is filled from the rechargeList LiveData. Tapping an item makes it the
 * only selected one and enables the pay button. The button then pays with the id of the first
 * selected item in the view model's list.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutCoinChargeFragmentBinding
import com.dalmedor.xiakan.mvvm.model.RechargeBeanItem
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.CoinChargeViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import app.core.ClickGuard

import com.chad.library.adapter.base.listener.OnItemClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class CoinChargeFragment : BaseFragment<LayoutCoinChargeFragmentBinding>(), OnItemClickListener {
    private  val viewModel:CoinChargeViewModel by viewModel()
    private var adapter: ItemListAdapter? = null
    /**
     * Both are -1 unless given to create, which keeps them in the arguments so that a fragment the
     * system rebuilds keeps them; initData reads them once.
     */
    val typeId get() = arguments?.getInt("typeId", -1) ?: -1
    val sourceId get() = arguments?.getInt("sourceId", -1) ?: -1

    override fun getLayoutId(): Int {
       return R.layout.layout_coin_charge_fragment
    }

    override fun initData() {
        adapter = ItemListAdapter().apply { setOnItemClickListener(this@CoinChargeFragment) }
        val spanCount = 2
        binding.recyclerview.layoutManager = GridLayoutManager(binding.recyclerview.context,spanCount)
        binding.recyclerview.adapter = adapter
        // Spacing of 12 dp between the two columns, converted to pixels.
        binding.recyclerview.addItemDecoration(GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(12f),false))

        viewModel.getList(typeId,sourceId)
        viewModel.networkError.observe(this) { show: Boolean ->
            if (show) showErrorState()
        }
        viewModel.loading.observe(this) { show: Boolean ->
            if (show) showEmptyState()
        }
        viewModel.refreshing.observe(this) { show: Boolean ->
            if (show) showContentState()
        }

        // Each list that is posted replaces the adapter's data.
        viewModel.rechargeList.observe(this){
            adapter?.setList(it.list)
        }
        binding.btnPay.setOnClickListener { it->
            // 800ms 内的重复点击不处理
            if (!ClickGuard.isFastClick(800)) {
                // Only the first item with isSelect set is paid for; if none is selected, the
                // click does nothing.
                val selectList = viewModel.rechargeList.value?.list?.find {
                    it.isSelect
                }
                if (selectList!=null)
                viewModel.pay(selectList.id,_mActivity)
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Retry repeats the first load with the same ids.
        viewModel.getList(typeId,sourceId)
    }

    companion object Factory{
        fun create(typeId: Int, sourceId: Int): CoinChargeFragment {
            val fragment = CoinChargeFragment()
            fragment.arguments = Bundle().apply { putInt("typeId", typeId); putInt("sourceId", sourceId) }
            return fragment
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows that are not RechargeBeanItem are ignored. Otherwise every row is cast to
        // RechargeBeanItem, so a list holding any other type would throw here.
        if (adapter.data[position] is RechargeBeanItem){
            adapter.data.forEach {
                (it as RechargeBeanItem).isSelect = false
            }
            (adapter.data[position] as RechargeBeanItem).isSelect = true
            // Refreshes every row because both the old and new selection change; for example,
            // tapping position 3 clears every flag, sets only item 3 and redraws all rows.
            adapter.notifyDataSetChanged()
            // Once any item has been picked, the pay button stays enabled.
            binding.btnPay.isEnabled = true
        }
    }

}
