/*
 * Lets the user pick a recharge package from a horizontal list, agree to the service and privacy
 * terms, and start payment. initData sets up the agreement links, the list and three observers,
 * then loads the goods and the user info. onResume loads the user info again, so the profile card
 * picks up changes made elsewhere. Tapping a package marks it as the single selection in its bean.
 * The next button reads that selection back and asks the view model to create the order, and the
 * resulting payInfo is handed to PayHelper.
 */
package com.dalmedor.xiakan.mvvm.view.member_center

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityMemberCenterBinding
import com.dalmedor.xiakan.mvvm.model.RechargeGoodsBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.MemberCenterViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import app.core.AppRouter
import app.core.ConfirmCallback
import app.core.PayHelper
import app.ui2.ImageLoader
import config.AgreementUrls
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickHandler
import prefs.UserPrefs
import config.ActivityConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/member_center/MemberCenterActivity")
class MemberCenterActivity: BaseActivity<ActivityMemberCenterBinding>() , ItemClickHandler {

    private val viewModel by viewModel<MemberCenterViewModel>()

    private lateinit var adapter: ItemListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_member_center
    }

    override fun initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        binding.tvTq.typeface = Typeface.createFromAsset(assets, "fonts/douyin_sans_bold.otf")

        // The two bracketed titles each get the login color and their own click span, and the span
        // classes below open the matching page.
        SpanUtils.with(binding.tvAgreement)
            .append("确认")
            .append("《会员服务协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.colorLogin))
            .setClickSpan(ServiceAgreementSpan())
            .append("《隐私协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.colorLogin))
            .setClickSpan(PrivacyAgreementSpan())
            .create()

        adapter = ItemListAdapter()
        adapter.setOnItemClickListener(this@MemberCenterActivity)
        val emptyView = LayoutInflater.from(this@MemberCenterActivity)
            .inflate(R.layout.layout_empty,null)
        adapter.setEmptyView(emptyView)
        binding.recycler.run {
            // Packages scroll sideways, and the selection lives in each bean's isSelect flag
            // rather than in the adapter.
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            adapter = this@MemberCenterActivity.adapter
        }

        viewModel.run {
            rechargeGoods.observe(this@MemberCenterActivity){
                adapter.setList(it)
            }
        }

        viewModel.run {
            payInfo.observe(this@MemberCenterActivity){
                // Each new payInfo produced after rechargeWxapppay starts a payment with it.
                PayHelper.pay(activity,it)
            }
        }

        viewModel.run {
            userInfoField.observe(this@MemberCenterActivity){
                // Login type "2" shows the avatar and name. Any other type shows the default head
                // and "游客" followed by the id.
                if (UserPrefs.getLoginType() == "2"){
                    it.avatar?.let { it1 ->
                        ImageLoader.loadImage(activity,
                            it1, binding.ivHead)
                    }
                }else{
                    binding.ivHead.setImageDrawable(resources.getDrawable(R.drawable.new_icon_default_head,null))
                }
                binding.tvNick.text = if (UserPrefs.getLoginType() == "2") it.name else "游客"+it.id
                // Any is_vip other than "0", null included, counts as opened, and a null expiry
                // leaves tvTime's earlier text.
                if (it.is_vip == "0"){
                    binding.ivVip.setImageDrawable(resources.getDrawable(R.drawable.new_my_03,null))
                    binding.tvTime.text = "未开通"
                    binding.tvTip.visibility = View.GONE
                }else{
                    binding.ivVip.setImageDrawable(resources.getDrawable(R.drawable.new_my_04,null))
                    it.vip_expired_at?.let { it1 -> binding.tvTime.text = it1 }
                    binding.tvTip.visibility = View.VISIBLE
                }
            }
        }

        binding.tvNext.setOnClickListener {
            var money = ""
            var day = ""
            var id = ""
            // Takes the first bean marked selected. If none is, money, day and id stay empty
            // strings and are still sent. Every item must be a RechargeGoodsBean or the cast
            // throws.
            val goodsBeans = adapter.data
            for (goodsBean in goodsBeans){
                goodsBean as RechargeGoodsBean
                if (goodsBean.isSelect){
                    money = goodsBean.money
                    day = goodsBean.day
                    id = goodsBean.id
                    break
                }
            }
            // If the terms box is unticked, a confirm dialog opens. Its sure() ticks the box and
            // then pays with the values read at click time, and cancel does nothing.
            if (binding.checkbox.isChecked){
                viewModel.rechargeWxapppay(money,day,id)
            }else{
                DialogUtil.showConfirmDialog("确认开通","我已阅读并同意《会员服务协议》《隐私协议》",
                    "继续开通",object : ConfirmCallback{
                        override fun sure() {
                            binding.checkbox.isChecked = true
                            viewModel.rechargeWxapppay(money,day,id)
                        }

                        override fun cancle() {}
                    })
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivKtjlBg.setOnClickListener {
            AppRouter.navigateToActivationRecord()
        }
        viewModel.rechargeGoods()
        viewModel.getUserInfo()
    }

    override fun onAttachedToWindow() {
        BarUtils.setStatusBarColor(this,0)
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        activityConfig.setStatusBarEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches on every resume, including the first one after initData, so coming back from
        // payment or the activation record refreshes the VIP state.
        viewModel.getUserInfo()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Each bean is compared with the tapped one using equals. When the beans are distinct
        // exactly one is selected, so tapping position 1 of three gives false, true, false. Beans
        // equal to the tapped one would be selected too.
        val goodsBeans = adapter.data
        for (goodsBean in goodsBeans){
            goodsBean as RechargeGoodsBean
            if (goodsBean == goodsBeans[position]){
                goodsBean.isSelect = true
            }else{
                goodsBean.isSelect = false
            }
        }
        // The whole list is redrawn because the previous selection may be anywhere in it.
        adapter.notifyDataSetChanged()
    }

    private class ServiceAgreementSpan : ClickableSpan(){
        override fun onClick(widget: View) {
            AppRouter.navigateToWebPage(
                AgreementUrls.memberServiceUrl(),
                0,
                "会员服务协议"
            )
        }

        /**
         * Sets only the color and skips super, so the link is drawn without the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.colorLogin)
        }
    }

    private class PrivacyAgreementSpan : ClickableSpan(){
        override fun onClick(widget: View) {
            AppRouter.navigateToWebPage(
                AgreementUrls.privacyPolicyUrl(),
                0,
                "隐私协议"
            )
        }

        /**
         * Same as above: color only, no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.colorLogin)
        }
    }
}
