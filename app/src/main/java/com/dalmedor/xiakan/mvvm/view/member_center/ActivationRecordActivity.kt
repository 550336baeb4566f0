/*
 * Shows the signed-in user's profile card above a paged list of recharge log entries. initData
 * builds the list and its empty view, wires refresh and load-more to the view model's
 * rechargeLogs, and observes rechargeLogsBean and profile. Only after that does it request the
 * first page and the user info, so the observers are in place before any result arrives.
 */
package com.dalmedor.xiakan.mvvm.view.member_center

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityActivationRecordBinding
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.ActivationRecordViewModel
import app.ui2.ImageLoader
import prefs.UserPrefs
import config.ActivityConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/member_center/ActivationRecordActivity")
class ActivationRecordActivity: BaseActivity<ActivityActivationRecordBinding>() {

    private val viewModel by viewModel<ActivationRecordViewModel>()

    private lateinit var adapter: ItemListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_activation_record
    }

    override fun initData() {
        // The status bar is made transparent and the activity's own status-bar handling is turned
        // off, so the title is pushed down by the bar's height to keep it clear.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        binding.refreshLayout.setPrimaryColors(
            ContextCompat.getColor(activity, R.color.white),
            ContextCompat.getColor(activity, R.color.black)
        )
        adapter = ItemListAdapter()
        val emptyView = LayoutInflater.from(this@ActivationRecordActivity)
            .inflate(R.layout.layout_empty_pay_list,null)
        adapter.setEmptyView(emptyView)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            adapter = this@ActivationRecordActivity.adapter
        }

        // Refresh passes false, the same as the first load, and load-more passes true.
        binding.refreshLayout.setOnRefreshListener {
            //上拉加载更多
            viewModel.rechargeLogs(false,binding.refreshLayout,adapter)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            //下拉刷新
            viewModel.rechargeLogs(true,binding.refreshLayout,adapter)
        }

        viewModel.run {
            rechargeLogsBean.observe(this@ActivationRecordActivity){
                // Each emission replaces the adapter's whole list with it.data.
                adapter.setList(it.data)
            }
        }

        viewModel.run {
            profile.observe(this@ActivationRecordActivity){
                // Login type "2" shows the account's avatar and name. Any other type shows the
                // default head and "游客" plus the id, so id 15 gives "游客15". A null avatar leaves
                // the image unchanged.
                if (UserPrefs.getLoginType() == "2"){
                    it.avatar?.let { it1 ->
                        ImageLoader.loadImage(activity,
                            it1, binding.ivHead)
                    }
                }else{
                    binding.ivHead.setImageDrawable(resources.getDrawable(R.drawable.new_icon_default_head,null))
                }
                binding.tvNick.text = if (UserPrefs.getLoginType() == "2") it.name else "游客"+it.id
                // Only is_vip "0" counts as not opened. Any other value, null included, shows the
                // VIP icon and the tip, and a null expiry keeps whatever tvTime showed before.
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

        binding.ivBack.setOnClickListener {
            finish()
        }


        viewModel.rechargeLogs(false,binding.refreshLayout,adapter)
        viewModel.getUserInfo()
    }

    override fun onAttachedToWindow() {
        BarUtils.setStatusBarColor(this,0)
        BarUtils.setStatusBarLightMode(this,true)
    }

    /**
     * This runs after super, so the disabled status bar overrides whatever the base config set.
     */
    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        activityConfig.setStatusBarEnabled(false)
    }

}
