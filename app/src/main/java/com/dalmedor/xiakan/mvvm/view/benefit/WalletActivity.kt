/*
 * Shows the wallet screen: it asks the view model for balance data, fills the header figures and a
 * 3-column grid of withdrawal rules, and lets the user pick one rule and withdraw its amount.
 * Balance data flows from LiveData into updateBalance, which sets the header, updates the level
 * panel for the rule at the user's current level and gives the rules to the adapter. Withdrawing
 * needs login type "2"; otherwise the login launcher runs, and a WechatCodeEvent from the event
 * bus is exchanged for a token before the same withdraw request is sent. Each withdraw result
 * reloads the balance and opens the results screen.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutWalletActivityBinding
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.MeBalanceBean
import com.dalmedor.xiakan.mvvm.model.Rules
import com.dalmedor.xiakan.mvvm.model.event.WechatCodeEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.WalletViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration
import config.ActivityConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.UserPrefs
import app.core.AppRouter
import app.core.LoginLauncher
import app.core.showErrorToast

@Route(path = "/home/WalletActivity")
class WalletActivity : BaseActivity<LayoutWalletActivityBinding>(),
    OnItemClickListener {

    val viewModel by viewModel<WalletViewModel>()

    var adapter: ItemListAdapter? = null

    override fun applyActivityConfig(config: ActivityConfig) {
        super.applyActivityConfig(config)
        config.setShowTitleBar(false)
        // Turned on so the @Subscribe handler at the end of this class can receive WechatCodeEvent
        // during the login flow.
        config.setEventBusEnabled(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_wallet_activity
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initData() {
        //设置顶部状态栏的高度
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        setTitleText("钱包")

        initListeners()


        //请求数据
        viewModel.meBalance()

        // The activity registers itself as the item click listener, which routes taps to
        // onItemClick.
        adapter = ItemListAdapter().also {
            it.setOnItemClickListener(this)
        }
        val from = LayoutInflater.from(this)
        // The view is inflated with no parent, so any layout params on the root of layout_empty
        // are not applied.
        val view = from.inflate(R.layout.layout_empty, null)
        adapter?.setEmptyView(view)

        binding.recycler.also {
            // The span count 3 here and the 3 passed to GridSpacingItemDecoration must match, or
            // the spacing will not line up with the columns.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    SizeUtils.dp2px(5f),
                    false
                )
            )
        }

        // The balance request above is sent before these observers are attached; LiveData hands
        // its latest value to a new observer, so a result that arrives first is still shown.
        viewModel.meBalanceBean.observe(this@WalletActivity) {
            updateBalance(it)
        }
        viewModel.withdrawResult.observe(this@WalletActivity) {
            refreshAfterLogin(it)
        }
        viewModel.authWxLoginBean.observe(this@WalletActivity) {
            onWxLoginSuccess(it)
        }
    }

    fun initListeners() {
        binding.run {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            tvJbsy.setOnClickListener {
                onJbsyTipClick(it)
            }
            tvQbje.setOnClickListener {
                onQbjeTipClick(it)
            }
            tvNext.setOnClickListener {
                onWithdrawClick(it)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onJbsyTipClick(view: View) {
        AppRouter.navigateToIncomeRecord()
    }

    fun onQbjeTipClick(view: View) {
        AppRouter.navigateToIncomeRecord()
    }

    //提现
    fun onWithdrawClick(view: View) {
        // Only login type "2" goes on to withdraw; any other value starts the login flow, and the
        // withdrawal then continues in onWxLoginSuccess.
        if (UserPrefs.getLoginType() != "2") {
            LoginLauncher.launch(this)
        } else {
            // The amount is the money of the first selected rule; with no adapter, no selection or
            // a null money it falls back to "0.00", which the check below rejects.
            val money = adapter?.data?.let { list ->
                (list.find { d ->
                    (d as Rules).isSelect
                } as? Rules)?.money
            } ?: "0.00"
            if (money == "0.00") {
                showErrorToast("暂无可提现金额")
                return
            }
            viewModel.withdrawStore(money)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBalance(bean: MeBalanceBean) {
        // From API 24 the two-argument overload with FROM_HTML_MODE_LEGACY is used; older devices
        // fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.text =
                Html.fromHtml(bean.withdrawDesc, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvContent.text = Html.fromHtml(bean.withdrawDesc)
        }

        binding.run {
            //贾币收益
            tvJbsyValue.text = bean.balance

            //钱包金额
            tvQbjeValue.text = bean.money

            //等级
            tvLv.text = bean.level
        }

        // Every rule gets the bean's withdraw value copied in. Each rule whose level equals the
        // current level redraws the progress panel, so the last match wins, and the panel stays as
        // it was if no rule matches.
        bean.rulesList?.forEach {
            if (bean.level == it.level) {
                //更新等级
                updateLevelProgress(it.level, it.ratio, it.flag, it.progress)
            }
            it.withdraw = bean.withdraw
        }
        // adapter is assigned in initData before this observer is registered, so it is set
        // whenever balance data arrives.
        adapter!!.setList(bean.rulesList)
    }

    @SuppressLint("SetTextI18n")
    fun updateLevelProgress(level: String, ratio: String, flag: String, progress: Int) {
        binding.run {
            // Only flag "1" enables the withdraw button with a gradient; any other value greys it
            // and disables it, so onWithdrawClick runs only after a rule with flag "1" was last
            // shown.
            if (flag == "1") {
                tvStatus.text = "已满足"
                tvStatus.setTextColor(Color.parseColor("#00C156"))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_icon_right_green, 0)

                val colors = intArrayOf(Color.parseColor("#FF5C00"), Color.parseColor("#FF004F"))
                tvNext.shapeDrawableBuilder.setSolidGradientColors(*colors).intoBackground()
                //设置按钮可点
                tvNext.isEnabled = true
            } else {
                tvStatus.text = "未满足"
                tvStatus.setTextColor(Color.parseColor("#B6B6B6"))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_icon_right_hui, 0)

                val colors = intArrayOf(Color.parseColor("#EDEDEF"))
                tvNext.shapeDrawableBuilder.setSolidGradientColors(*colors).intoBackground()
                //设置按钮置灰
                tvNext.isEnabled = false
            }

            //及升值
            customProgressBar.setProgress(progress.toFloat())

            // Each setForegroundColor colours the text appended just before it. For example, level
            // "3" and ratio "50" give "· 达到LV3,可按50%提现", with "LV3" and "50%" in red.
            SpanUtils.with(tvDesc)
                .append("· 达到")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("LV${level}")
                .setForegroundColor(Color.parseColor("#F05044"))
                .append(",可按")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("${ratio}%")
                .setForegroundColor(Color.parseColor("#F05044"))
                .append("提现")
                .setForegroundColor(Color.parseColor("#999999"))
                .create()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.data
        //如果被置灰无法点击
        if ((data[position] as Rules).disabled == "1") {
            return
        }

        // Clears isSelect on every other item, so at most one rule is selected, and the tapped
        // rule's values drive the progress panel and the button state.
        for (mutableEntity in data) {
            if (mutableEntity == data[position]) {
                (mutableEntity as Rules).isSelect = true
                updateLevelProgress(
                    mutableEntity.level,
                    mutableEntity.ratio, mutableEntity.flag,
                    mutableEntity.progress
                )
            } else {
                (mutableEntity as Rules).isSelect = false
            }
        }
        // The whole list is redrawn because a tap can change two items: the new selection and the
        // old one.
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads the balance so the figures reflect the withdrawal, then opens the results screen.
     */
    fun refreshAfterLogin(result: String) {
        viewModel.meBalance()
        AppRouter.navigateToWithdrawalResults()
    }

    fun onWxLoginSuccess(data: AuthWxLoginBean) {
        // Saving the token, expiry and login type first means later taps on withdraw skip login if
        // the stored type is "2".
        UserPrefs.setToken(data.token)
        UserPrefs.setTokenExpiredAt(data.tokenExpiredAt)
        UserPrefs.setLoginType(data.loginType.toString())
        // Uses the same selection lookup and "0.00" rejection as onWithdrawClick, so both paths
        // withdraw the same amount.
        val money = adapter?.data?.let { list ->
            (list.find { d ->
                (d as Rules).isSelect
            } as? Rules)?.money
        } ?: "0.00"
        if (money == "0.00") {
            showErrorToast("暂无可提现金额")
            return
        }
        viewModel.withdrawStore(money)
    }

    override fun onRetry() {
        super.onRetry()
    }

    public override fun onAttachedToWindow() {
        //修改状态栏颜色
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WechatCodeEvent) {
        // Codes "-2" and "-4" end the flow with no request; any other code is sent to be exchanged
        // for a login.
        if (event.code == "-2" || event.code == "-4") return
        viewModel.authWxLogin(event.code)
    }

}
