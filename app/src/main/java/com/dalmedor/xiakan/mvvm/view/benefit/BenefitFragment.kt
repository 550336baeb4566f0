/*
 * Runs a rewards screen. Each resume asks BenefitViewModel for the task list, sign-in list,
 * balance and watch progress, and the LiveData observers registered once in initData redraw the
 * lists, counters and box from the replies. User actions reach the view model in three ways: view
 * clicks, ItemBean events posted on the EventBus, and reward-ad closes. Most successful claims end
 * in showRewardDialog, whose follow-up line loads another reward ad, so one action can chain into
 * an ad, a claim request and another dialog. The fields watchingVideo, showTaskId, yesBack and
 * visitFinished carry the current task across these asynchronous steps, and static fields on
 * RecommendFragment share watch progress with that screen.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.HomeTabEvent
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutBenefitBinding
import com.dalmedor.xiakan.mvvm.model.SignItem
import com.dalmedor.xiakan.mvvm.model.ItemBean
import com.dalmedor.xiakan.mvvm.model.event.UMShareEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment
import com.dalmedor.xiakan.mvvm.viewmodel.BenefitViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import com.dalmedor.xiakan.utils.RxTimer
import core.AdUtils
import app.core.AppRouter
import core.AudioPlayer
import app.core.DragTouchHelper
import app.core.showErrorToast
import config.FragmentConfig
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PushPermissionHelper
import prefs.UserPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import util.AppInstallChecker

class BenefitFragment : BaseFragment<FragmentLayoutBenefitBinding>() {

    /**
     * Every request method called here has a LiveData of the same name, and the observers in
     * initData read it.
     */
    private val viewModel: BenefitViewModel by viewModel()

    /**
     * Both adapters are created in initRecyclerViews and stay null before that, so the observers
     * reach them through safe calls.
     */
    private var signAdapter: ItemListAdapter? = null
    private var taskAdapter: ItemListAdapter? = null

    /**
     * Created in initData. It drives the verification-code countdown and is disposed when the bind
     * dialog closes.
     */
    private var timer: RxTimer? = null
    /**
     * Holds the get-code button of the most recently bound phone dialog, so the countdown in the
     * smsCode observer updates whichever dialog was opened last.
     */
    private var codeButton: TextView? = null


    /** 是否正在观看激励视频广告，用来控制广告关闭之后显示不同的弹窗 **/
    private var watchingVideo = false
    /**
     * Assigned in initData only when a context exists. showRewardDialog plays through it, so it
     * must be assigned before any reward dialog is shown.
     */
    private lateinit var audioPlayer: AudioPlayer
    private lateinit var adUtils: AdUtils
    /** 是否是为返回而跳电商，用来控制是否请求任务状态接口 **/
    private var yesBack = false

    /**
     * Holds the finished value of the last visit_goods task. It is set from the event and forced
     * to 1 by any task-status reply, and onResume re-queries status only while it is 0.
     */
    private var visitFinished = 0


    override fun configureFragment(config: FragmentConfig?) {
        super.configureFragment(config)
        // The @Subscribe handlers below receive ItemBean and UMShareEvent posts only with this
        // option on.
        config?.setEventBusEnabled(true)
    }

    /**
     * Opens a non-cancelable phone-binding dialog. The code button requests an SMS code, whose
     * observer starts the countdown, and the confirm text sends phone and code together.
     */
    private fun showBindPhoneDialog() {
        activity?.let { act ->
            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_bind_phone) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val etPhone: ShapeEditText? = v.findViewById(R.id.edit_phone)
                        val etCode: ShapeEditText? = v.findViewById(R.id.edit_code)
                        // Stored in a field rather than a local so that the smsCode observer in
                        // initData can update it.
                        codeButton = v.findViewById(R.id.tv_get_code)
                        val tvIdentify: TextView? = v.findViewById(R.id.tv_error_full)
                        val ivClose: ImageView = v.findViewById(R.id.iv_close)

                        ivClose.setOnClickListener { dialog.dismiss() }

                        codeButton?.setOnClickListener {
                            viewModel.smsCode(etPhone?.text.toString())
                        }

                        tvIdentify?.setOnClickListener {
                            viewModel.smsBind(etPhone?.text.toString(), etCode?.text.toString())
                            // The last tap's observer replaces the earlier ones, so one bind
                            // result dismisses the dialog and queries status once.
                            viewModel.smsBind.removeObservers(this@BenefitFragment)
                            viewModel.smsBind.observe(this@BenefitFragment) {
                                showErrorToast("绑定成功")
                                dialog.dismiss()
                                // Claims the bind_mobile task, whose id onEventListEvent put into
                                // showTaskId before opening this dialog.
                                viewModel.taskStatus(showTaskId)
                            }
                        }
                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#73000000"))
                .setCancelable(false)
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
                    override fun onDismiss(dialog: CustomDialog?) {
                        super.onDismiss(dialog)
                        // Stops the countdown so it does not keep ticking into the button of a
                        // closed dialog.
                        timer?.disposeTimer()
                    }

                    override fun onShow(dialog: CustomDialog?) {
                        super.onShow(dialog)
                    }
                })
                .show(act)

        }
    }

    /**
     * Builds a horizontal sign-in strip and a vertical task list. Only the sign-in adapter gets an
     * item click handler here.
     */
    private fun initRecyclerViews() {
        signAdapter = ItemListAdapter()
        binding.recSignIn.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = signAdapter
        }
        signAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val any = adapter.data[position]
                if (any is SignItem){
                    // Only a SignItem whose sign value is 2 starts a sign-in. Other values and
                    // non-SignItem entries do nothing.
                    if (any.sign == 2){
                        viewModel.signSign()
                    }
                }
            }
        })

        taskAdapter = ItemListAdapter()
        binding.recTask.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = taskAdapter
        }
    }

    /**
     * API 23 is required because View.setOnScrollChangeListener, used on the scroll view below,
     * needs that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun bindClickListeners() {
        binding.tvTx.setOnClickListener { AppRouter.navigateToWallet() }
        binding.tvTx1.setOnClickListener { AppRouter.navigateToWallet() }
        binding.tvSignIn.setOnClickListener {
            viewModel.signSign()
        }
        binding.constraint.setOnClickListener {
            // The box opens only when the watch target is reached. With adTotal 5, a currentPage
            // of 300 gives 300 / 60 = 5 and claims, while 299 gives 4 and switches to the home
            // tab. Because this is integer division, a partial step does not count. An adTotal of
            // 0 always goes to the home tab.
            if (RecommendFragment.currentPage / 60 >= RecommendFragment.adTotal && RecommendFragment.adTotal != 0) {
                // Set before the request. The taskBox observer clears it again.
                watchingVideo = true
                viewModel.taskBox()
            } else {
                EventBus.getDefault().post(HomeTabEvent())
            }
        }

        // Starts transparent so that the overlay only fades in once the page scrolls.
        binding.shapConstraint.alpha = 0f
        binding.nestedScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener{
            override fun onScrollChange(
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Fades in over the first 110 pixels of scroll. A scrollY of 55 gives 0.5, and any
                // value from 110 up stays at 1.
                val alphaPercent = if (scrollY<110)scrollY.toFloat()/110 else 1f
                // At exactly zero the view is set to GONE, so the transparent overlay takes no
                // touches at the top of the page.
                if (alphaPercent == 0f){
                    binding.shapConstraint.visibility = View.GONE
                }else{
                    binding.shapConstraint.visibility = View.VISIBLE
                }
                binding.shapConstraint.alpha = alphaPercent
            }
        })
    }



    /**
     * Handles a task-row tap posted as an ItemBean and dispatches on uniqueId. Most branches store
     * the task id in showTaskId, which the later status request uses to claim the reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(itemBean: ItemBean) {
        watchingVideo = false
        // Finished tasks are ignored, except visit_goods, which is let through so it can be
        // visited again.
        if (itemBean.finished == 1 && itemBean.uniqueId != "visit_goods") return
        if (itemBean.uniqueId == "open_push") {
            onPushPermission(itemBean.id)
        } else if (itemBean.uniqueId == "bind_mobile") {
            showTaskId = itemBean.id
            showBindPhoneDialog()
        } else if (itemBean.uniqueId == "shared") {
            if (context != null){
                DialogUtil.showShareDialog(requireContext())
            }
            // Stores the same "3" that onEventMainThread compares against before it claims the
            // share reward.
            UserPrefs.setShareCode("3")
            showTaskId = itemBean.id
        } else if (itemBean.uniqueId == "favorite") {
            // A favorite status of 2 claims at once, and 0 switches to the home tab. Any other
            // value does nothing.
            if (UserPrefs.getFavoriteStatus() == 2){
                viewModel.taskStatus(itemBean.id)
            }else if (UserPrefs.getFavoriteStatus() == 0){
                EventBus.getDefault().post(HomeTabEvent())
            }
        } else if (itemBean.uniqueId == "watch_video") {
            // No ad is shown once num equals times.
            if (itemBean.num == itemBean.times) return
            showTaskId = itemBean.id
            // Makes onAdClosed query this task's status instead of requesting an extra reward.
            watchingVideo = true
            activity?.let { showRewardAd(it) }
        } else if (itemBean.uniqueId == "visit_goods") {
            // Kept so that onResume knows whether to query status when the user returns.
            visitFinished = itemBean.finished
            showTaskId = itemBean.id
            val id = itemBean.adPlacementId
            // A null placement id skips the request, so no deep link is opened.
            id?.let {
                viewModel.activityCommandShare(it)
            }
        }
    }

    /**
     * Starts at 0 before any task is chosen. It is read by status requests that arrive later from
     * the bind dialog, the share event, an ad close or onResume.
     */
    private var showTaskId = 0

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(umShareEvent: UMShareEvent) {
        // Any share code other than "3" is ignored.
        if (umShareEvent.code.equals("3")) {
            viewModel.taskStatus(showTaskId)
        }
    }

    override fun onResume() {
        super.onResume()
        // 跳转外部应用后返回时，查询任务完成状态
        if (yesBack && ProApp.isBackFromBackground && visitFinished == 0) {
            viewModel.taskStatus(showTaskId)
        }
        // Every resume reloads the tasks, sign-in list, balance and watch progress.
        viewModel.taskList()
        viewModel.signList()
        viewModel.meBalance()
        viewModel.taskWatch()
        // Cleared after the check so that a later resume within the app is not taken for a return
        // from the background.
        ProApp.isBackFromBackground = false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        adUtils = AdUtils()

        timer = RxTimer()
        context?.let { ctx ->
            binding.tvTitle.typeface = Typeface.createFromAsset(ctx.assets, "fonts/douyin_sans_bold.otf")
        }

        // Pushes the top texts below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvCoinNumber)

        initRecyclerViews()

        DragTouchHelper.enableDrag(binding.constraint)

        bindClickListeners()

        context?.let { audioPlayer = AudioPlayer(it) }

        // Copies watch progress into RecommendFragment's static fields, then draws the box. For
        // example, with adTotal 5 a currentPage of 300 shows it ready, while 0 never does. With
        // times 10 and watched 10, adProgress is 0, so the box shows the done-for-today state
        // whatever the ready test said.
        viewModel.taskWatch.observe(this) {
            RecommendFragment.adProgress = it.times - it.watched
            RecommendFragment.adTotal = it.step
            RecommendFragment.lastPageIndex = it.reward
            RecommendFragment.tabCode = it.video
            binding.ivReceive.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            if (RecommendFragment.currentPage > 0 && RecommendFragment.currentPage >= RecommendFragment.adTotal * 60) {
                binding.ivReceive.setImageResource(R.mipmap.ic_benefit_box_yes)
                binding.tvStatus.setText("可开启")
            } else {
                binding.ivReceive.setImageResource(R.mipmap.ic_benefit_box_no)
                binding.tvStatus.setText("看剧赚金币")
            }
            // Checked after the ready test so that a used-up daily quota overrides it; the box
            // takes no taps until watch data shows progress left again.
            binding.constraint.isClickable = RecommendFragment.adProgress > 0
            if (RecommendFragment.adProgress <= 0) {
                binding.ivReceive.setImageResource(R.mipmap.ic_benefit_box_yes)
                binding.tvStatus.setText("今日已完成")
            }
        }
        // After a box claim, the page counter is reset so progress toward the next box starts at
        // zero, and the balance and watch data are requested again.
        viewModel.taskBox.observe(this) {
            RecommendFragment.currentPage = 0
            binding.ivReceive.setImageResource(R.mipmap.ic_benefit_box_no)
            binding.tvStatus.setText("看剧赚金币")
            // Cleared before the dialog, so an ad started from its follow-up line ends in
            // taskExtra when it closes.
            watchingVideo = false
            showRewardDialog("恭喜获得开箱奖励", it.reward, "看视频最高再领 " + it.more + " 金币")
            viewModel.meBalance()
            viewModel.taskWatch()
        }

        // Handles the extra reward after a follow-up ad: the balance is refreshed and another ad
        // is offered.
        viewModel.taskExtra.observe(this) {
            viewModel.meBalance()
            showRewardDialog("恭喜获得金币奖励", it, "继续观看获取更多金币")
        }

        viewModel.meBalance.observe(this) {
            binding.tvJbsyValue.text = it.balance
            binding.tvQbjeValue.text = it.money
            binding.tvCoinNumber.text = it.balance
            binding.tvMoneyNumber.text = it.money
            binding.tvQb.text = "明日可得" + it.expect + "元"
        }

        viewModel.taskList.observe(this) {
            taskAdapter?.setList(it)
        }
        // Any task claim clears the pending flags and sets visitFinished so that onResume stops
        // re-querying, then the task list is reloaded to show the new state.
        viewModel.taskStatus.observe(this) {
            yesBack = false
            watchingVideo = false
            visitFinished = 1
            viewModel.taskList()
            showRewardDialog("恭喜获得金币奖励", it.reward, "看视频最高再领 " + RecommendFragment.tabCode + " 金币")
        }
        viewModel.signList.observe(this) {
            // Fills the strip, sets the sign-in fonts, and derives the button's state and label
            // from the sign value, where 1 means already signed.
            signAdapter?.setList(it.list)

            context?.let { ctx ->
                binding.tvSignTask.typeface = Typeface.createFromAsset(ctx.assets, "fonts/douyin_sans_bold.otf")
                binding.tvDay.typeface = Typeface.createFromAsset(ctx.assets, "fonts/douyin_sans_bold.otf")
            }
            // The button is disabled when already signed and enabled again when the state goes
            // back.
            if (it.sign == 1) {
                binding.tvSignIn.alpha = 0.2f
                binding.tvSignIn.isEnabled = false
            } else {
                binding.tvSignIn.alpha = 1f
                binding.tvSignIn.isEnabled = true
            }
            binding.tvNum.text = it.days
            binding.tvQdljb.setText(it.desc)
            binding.tvSignIn.text = if (it.sign == 1) "已签到" else "签到"
        }

        viewModel.signSign.observe(this) {
            // After signing, both the sign-in strip and the balance are requested again before the
            // reward dialog shows.
            viewModel.signList()
            viewModel.meBalance()
            showRewardDialog("恭喜获得签到奖励", it.reward, "继续观看获取更多金币")
        }

        // The same timer field is reused, so a second code request's interval replaces the first.
        viewModel.smsCode.observe(this) { data ->
            timer?.startInterval(1000, object : RxTimer.OnTickListener {
                override fun onTick(number: Long) {
                    // The label shows 60 minus the tick number, so tick 1 shows 59. Once the
                    // number reaches 60, the button is re-enabled and the timer disposed.
                    if (number < 60) {
                        SpanUtils.with(codeButton)
                            .append((60 - number).toString() + "后重新发送")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_text_9))
                            .create()
                        codeButton?.isEnabled = false
                    } else {
                        SpanUtils.with(codeButton)
                            .append("重新获取验证码")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_main))
                            .create()
                        codeButton?.isEnabled = true
                        timer?.disposeTimer()
                    }
                }
            })
        }

        // Opens the returned deep link in the first of two checked app packages that is installed.
        // yesBack then tells onResume to query this visit's status on return. If neither is
        // installed, only a toast shows and yesBack stays unchanged.
        viewModel.activityCommandShare.observe(this) {
            context?.let { ctx ->
                val installedDouyin = AppInstallChecker.isInstalled(ctx, "com.ss.android.ugc.aweme")
                val douyinLite = AppInstallChecker.isInstalled(ctx, "com.ss.android.ugc.aweme.lite")
                if (installedDouyin) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.commandShareInfo!!.dyDeeplink))
                    // NEW_TASK starts the target app in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(intent)
                    yesBack = true
                } else if (douyinLite) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.commandShareInfo!!.dyliteDeeplink))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity?.startActivity(intent)
                    yesBack = true
                } else {
                    showErrorToast("请先安装抖音或抖音极速版")
                }
            }
        }
    }

    /**
     * Shows a loading dialog, uses the ad code stored in UserPrefs when one is present, registers
     * the listener and loads the ad. The loading dialog closes on either load success or load
     * error.
     */
    fun showRewardAd(act: Activity) {
        showLoadingDialog()
            var mAdCode = "YOUR_REWARD_AD_CODE"
        if (UserPrefs.getRewardAdCode() != "") {
            mAdCode = UserPrefs.getRewardAdCode()
        }
        adUtils.setRewardAdListener(object : AdUtils.RewardAdListener{
            override fun onAdLoaded(ad: TTRewardVideoAd?) {
                LogUtils.e("广告加载成功")
                dismissLoadingDialog()
            }
            override fun onAdError(code: Int, msg: String?) {
                LogUtils.e("广告加载失败" + mAdCode + "：" + code + ", " + msg)
                dismissLoadingDialog()
            }
            override fun onAdClosed() {
                LogUtils.e("广告关闭")
                // The watch_video branch sets this flag, so that close claims task showTaskId.
                // Otherwise the close asks for taskExtra.
                if (watchingVideo) {
                    viewModel.taskStatus(showTaskId)
                } else {
                    viewModel.taskExtra()
                }
            }
        })
        // The listener is registered before loading so the load callbacks can reach it.
        adUtils.loadRewardAd(act, mAdCode)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        LogUtils.d("111111==lazyLoad")
    }

    // 调用 viewModel 获取推送权限奖励
    private fun onPushPermission(tid: Int) {
        // The status request runs only from onComplete, so the push reward is claimed only after
        // the helper reports completion.
        PushPermissionHelper.request(context,object : PushPermissionHelper.Callback{
            override fun onComplete() {
                viewModel.taskStatus(tid)
            }
        })
    }

    /**
     * Plays a coin sound, then shows a non-cancelable dialog with the title, amount and follow-up
     * line. The button only closes the dialog, while tapping the follow-up line also loads another
     * reward ad.
     */
    fun showRewardDialog(title: String, number: String, nextString: String) {
        audioPlayer.play(R.raw.rmb)
        activity?.let { act ->
            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_look_video_reward) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val tvTitle: TextView?=v.findViewById(R.id.tv_title)
                        val tvNumber: TextView?=v.findViewById(R.id.tv_number)
                        val tvNext: TextView?=v.findViewById(R.id.tv_tx)
                        val tvGreat:ShapeTextView=v.findViewById(R.id.tv_great)
                        tvTitle?.text= title
                        tvNumber?.text=number
                        tvNext?.text=nextString

                        tvGreat.setOnClickListener {
                            dialog.dismiss()
                        }

                        tvNext?.setOnClickListener {
                            // What closing this ad claims depends on watchingVideo at that moment,
                            // as decided in onAdClosed.
                            activity?.let { act -> showRewardAd(act) }
                            dialog.dismiss()
                        }
                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#73000000"))
                .setCancelable(false)
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
                    override fun onDismiss(dialog: CustomDialog?) {
                        super.onDismiss(dialog)
                    }

                    override fun onShow(dialog: CustomDialog?) {
                        super.onShow(dialog)
                    }
                })
                .show(act)
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_benefit
    }


    override fun lazyLoadIfReady() {
        super.lazyLoadIfReady()
    }

    /**
     * Only re-requests watch progress. The taskWatch observer then redraws the box from the reply.
     */
    fun refreshTasks() {
        // 重新加载数据并刷新 UI
        viewModel.taskWatch()
    }

}
