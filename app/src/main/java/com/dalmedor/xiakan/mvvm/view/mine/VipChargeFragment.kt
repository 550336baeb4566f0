/*
 * Shows VIP recharge packages in a three-column grid and lets the user pick exactly one. When the
 * agreement box is ticked, it starts payment for the picked package. VipChargeViewModel supplies
 * the list through rechargeData and drives the loading, error and content states. The adapter
 * holds the same item objects as rechargeData, so isSelect flags set in onItemClick are what
 * updateOpenButton and the pay click read back. Below the grid, an agreement sentence holds three
 * clickable links that open web pages.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutVipChargeFrgmentBinding
import com.dalmedor.xiakan.mvvm.model.RechargeBeanItem
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.VipChargeViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import config.AgreementUrls

import app.core.AppRouter
import app.core.ClickGuard
import app.core.showErrorToast

import org.koin.androidx.viewmodel.ext.android.viewModel

class VipChargeFragment : BaseFragment<LayoutVipChargeFrgmentBinding>(), OnItemClickListener {
    private var adapter: ItemListAdapter? = null
    private val viewModel by viewModel<VipChargeViewModel>()

    override fun getLayoutId(): Int = R.layout.layout_vip_charge_frgment

    private fun updateOpenButton() {
        // Enabled only if some item has isSelect set; a null rechargeData or list gives null ==
        // true, which is false, so the button stays disabled. The agreement checkbox is not
        // consulted here; the click handler checks it separately.
        val checked = viewModel.rechargeData.value?.list
            ?.any { it.isSelect } == true
        binding.btnOpen.isEnabled = checked
    }


    override fun initData() {
        adapter = ItemListAdapter().apply {
            setOnItemClickListener(this@VipChargeFragment)
        }

        binding.recyclerview.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@VipChargeFragment.adapter
            addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
        }

        viewModel.getList()

        // Each observer reacts only to true values, so a false emission leaves the current state
        // view unchanged.
        viewModel.loading.observe(this) { if (it) showEmptyState() }
        viewModel.networkError.observe(this) { if (it) showErrorState() }
        viewModel.refreshing.observe(this) { if (it) showContentState() }
        viewModel.rechargeData.observe(this) {
            adapter?.setList(it.list)
            // A non-empty vip_date switches the button text to the renewal wording; nothing in
            // this class switches it back.
            if(it.vip_date.isNotEmpty()){
                binding.btnOpen.text="立即续费"
            }
        }

        // Builds a gray lead-in followed by three red links, each opening its agreement URL with 0
        // as the second argument.
        val spannableString = SpanUtils.with(binding.tvPro)
            .append("开通VIP会员则默认为同意虾看")
            .setForegroundColor(ColorUtils.getColor(R.color.color_9B9B9B))
            .append("《用户协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB4D4A))
            .setClickSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    AppRouter.navigateToWebPage(AgreementUrls.userAgreementUrl(), 0)
                }

                // Overriding without calling super replaces the default link drawing, so the link
                // gets this red color and no underline.
                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_FB4D4A) // 设置文字颜色
                }
            })
            .append("《隐私协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB4D4A))
            .setClickSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    AppRouter.navigateToWebPage(AgreementUrls.privacyPolicyUrl(), 0)
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_FB4D4A) // 设置文字颜色
                }
            })
            .append("《会员服务协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB4D4A))
            .setClickSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    AppRouter.navigateToWebPage(AgreementUrls.memberServiceUrl(), 0)
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_FB4D4A) // 设置文字颜色
                }
            })
        // create() applies the built text to tvPro; the returned value is not used.
        spannableString.create()

        // 协议点击
        binding.isCheckBox.setOnCheckedChangeListener { _, _ -> updateOpenButton() }
        binding.btnOpen.setOnClickListener {
            // Taps within 800 ms of the previous accepted one are ignored, which prevents
            // duplicate payment requests.
            if (ClickGuard.isFastClick(800)) return@setOnClickListener
            if (binding.isCheckBox.isChecked) {
                // If no item is selected, the handler returns without paying or showing a message.
                val item =
                    viewModel.rechargeData.value?.list?.firstOrNull { it.isSelect } ?: return@setOnClickListener
                viewModel.pay(item.id, _mActivity)
            } else {
                showErrorToast("请先同意协议")
            }
        }
    }

    /**
     * Reloads the list after the base class handles the retry.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.getList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        if (item is RechargeBeanItem) {
            // Clears every flag before setting the tapped one, so selection stays single; e.g.
            // tapping position 2 after position 0 leaves only item 2 selected.
            // notifyDataSetChanged redraws all rows because both the old and new rows change.
            adapter.data.forEach { (it as RechargeBeanItem).isSelect = false }
            item.isSelect = true
            adapter.notifyDataSetChanged() // 刷新列表

            // 更新按钮 UI
            updateOpenButton()
        }
    }
}
