/*
 * Account deletion screen that keeps the delete button disabled through a 15-second countdown
 * driven by RxTimer. After that it enables the button only while the agreement checkbox is ticked.
 * Pressing the button asks LoginOffViewModel to delete the account, and a true result from
 * getLogoffResult reveals the success panel. The exit action closes every activity and ends the
 * process. The timer is disposed when the countdown ends and again in onDestroy.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutLoginOffActivityBinding
import com.dalmedor.xiakan.mvvm.viewmodel.LoginOffViewModel
import com.dalmedor.xiakan.utils.RxTimer
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.ActivityStack

@Route(path = "/home/LoginOffActivity")
class LoginOffActivity : BaseActivity<LayoutLoginOffActivityBinding>() {
    private val viewModel by viewModel<LoginOffViewModel>()
    /**
     * Seconds left before the button may be enabled; the checkbox handler treats 0 as the end of
     * the countdown.
     */
    var countdown = 15
    override fun getLayoutId(): Int
        = R.layout.layout_login_off_activity

    @SuppressLint("CheckResult")
    override fun initData() {
        setTitle("注销账号")

           timer = RxTimer().apply {
                // Fires every 1000 ms. The first tick turns 15 into 14 and shows "（14s）", and the
                // fifteenth tick reaches 0, stops the timer, resets the label and applies the
                // checkbox state.
                startInterval(1000, object : RxTimer.OnTickListener {
                    override fun onTick(next: Long) {
                        countdown--
                        if (countdown == 0) {
                            timer?.disposeTimer()
                            binding.btnLoginOff.text = "注销账号"
                            // 倒计时结束 → 看复选框是否选中
                            updateLoginButton()
                        } else {
                            binding.btnLoginOff.text = "注销账号（${countdown}s）"
                            binding.btnLoginOff.isEnabled = false // 倒计时期间始终禁用
                        }
                    }
                })
            }

        binding.btnLoginOff.setOnClickListener { v ->
            onLogoutClick(v)
        }

        binding.isCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckChanged(buttonView, isChecked)
        }

        viewModel.getLogoffResult().observe(this) { res ->
            onLogoutSuccess(res)
        }
        binding.btnUseGoon.setOnClickListener {
            onCancelClick(it)
        }
        binding.exit.setOnClickListener {
            onExitClick(it)
        }
    }

    private fun onLogoutClick(v: View) {
        // The result comes back through the getLogoffResult observer registered in initData, not
        // from this call.
        viewModel.loginOff( this)
    }

    private fun onAgreeCheckChanged(v: CompoundButton, checked: Boolean) {
        // Checkbox changes during the countdown are ignored, because the tick handler keeps the
        // button disabled.
        if (countdown == 0) updateLoginButton()
    }

    private fun onLogoutSuccess(res: Boolean) {
        // A false result leaves the screen unchanged.
        if (res) {
            binding.linSuccess.visibility = View.VISIBLE
        }
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    fun onExitClick(v: View) {
        ActivityStack.getInstance().finishAll()
        // Runs after every activity in the stack is finished, then ends the process with status 0.
        exitProcess(0)
    }

    private fun updateLoginButton() {
        binding.btnLoginOff.isEnabled = binding.isCheckBox.isChecked
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so the handler no longer writes to this activity's views after it is
        // destroyed.
        if (timer != null) timer!!.disposeTimer()
    }

    private var timer: RxTimer? = null
}
