/*
 * Shows a record list that the activity passes in as the "DATA" argument, with an empty view when
 * there are no rows. Tapping a Cash row whose withdrawStatus is "2" calls withdrawPay. Each
 * withdrawData emission then opens WeChat's merchant-transfer confirmation page through
 * WXOpenBusinessView.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentIncomeRecordBinding
import com.dalmedor.xiakan.mvvm.model.Cash
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.WalletRecordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.URLEncoder

class IncomeRecordFragment : BaseFragment<FragmentIncomeRecordBinding>() {
    var cashList: ArrayList<Cash>? = null
    var adapter: ItemListAdapter? = null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun initData() {
        // The as? cast gives null when the argument is missing, and the element type is not
        // checked. The coins page therefore also arrives here holding CoinsIst items.
        cashList = arguments?.getSerializable("DATA") as? ArrayList<Cash>
        adapter = ItemListAdapter()
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        inflate.findViewById<TextView>(R.id.empty_text_title).text = "暂无数据"
        adapter?.setEmptyView(inflate)
        mBinding.recyclerview.let { recyclerview ->
            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            recyclerview.adapter = adapter
        }
        viewModel.withdrawData.observe(this) {
            val iwxapi: IWXAPI? = ProApp.getWxApi()
            // 微信版本需支持商家转账确认页
            if (iwxapi != null && iwxapi.wxAppSupportAPI >= 553779201) {
                val req: WXOpenBusinessView.Req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer";
                // Only the package value is URL-encoded for the query string; mchId and appId are
                // joined as they are. When the WeChat API is null or below the threshold, the
                // emission is dropped without a message.
                req.query = "mchId=" + it.mchId + "&appId=" + it.appId + "&package=" + URLEncoder.encode(it.packageX)
                LogUtils.d("...ret=${iwxapi.sendReq(req)}")
            }
        }
        adapter!!.setList(cashList)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            // Only Cash items react to a tap, so rows on the coins page do nothing.
            when (item) {
                is Cash -> {
                    if (item.withdrawStatus == "2") {
                        viewModel.withdrawPay(item.withdrawId)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_income_record
    /**
     * Resolved lazily, on first use when initData registers the withdrawData observer.
     */
    private val viewModel: WalletRecordViewModel by viewModel()

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
