package com.dalmedor.xiakan.mvvm.view.benefit

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.ActivityWithdrawalResultsBinding
import com.dalmedor.xiakan.mvvm.viewmodel.WithdrawalResultsViewModel
import config.ActivityConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/home/WithdrawalResultsActivity")
class WithdrawalResultsActivity : BaseActivity<ActivityWithdrawalResultsBinding>() {

    val viewModel by viewModel<WithdrawalResultsViewModel>()

    override fun applyActivityConfig(config: ActivityConfig) {
        super.applyActivityConfig(config)
        config.setShowTitleBar(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_results
    }

    override fun initData() {
        binding.run {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
        }
        // Because the status bar is transparent and the title bar is hidden, this margin stops the
        // back arrow from sitting under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.tvIKnow.setOnClickListener {
            onKnowClick(it)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onKnowClick(view: View) {
        finish()
    }

    public override fun onAttachedToWindow() {
        //修改状态栏颜色
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

}
