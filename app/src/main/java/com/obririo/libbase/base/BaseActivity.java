/*
 * Builds each screen's view tree in onCreate. A vertical root holds an optional title bar above a
 * frame, and that frame stacks the subclass's data-binding layout under a full-size state text
 * view that the show*State methods hide or reveal. Subclasses supply getLayoutId and initData, and
 * may change activityConfig in applyActivityConfig. That hook runs before the layout is built, so
 * its flags decide the status-bar handling, the title bar, EventBus registration and the offline
 * check. onDestroy undoes what onCreate set up: it dismisses the loading dialog, unregisters from
 * EventBus and removes the screen from ActivityStack.activities.
 */
package com.obririo.libbase.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import app.ui2.ActivityStack;
import config.ActivityConfig;
import me.yokeyword.fragmentation.SupportActivity;
import router.RouteNavigator;

/**
 * Base of the app's screens: inflates the screen's data-binding layout under an optional title bar,
 * keeps the content / error / empty states, a loading dialog, and EventBus registration when the
 * screen's ActivityConfig asks for it.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends SupportActivity implements View.OnClickListener {

    protected B mBinding;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Only applyActivityConfig changes it, during onCreate, so code that reads it earlier sees the
     * values ActivityConfig starts with.
     */
    protected final ActivityConfig activityConfig = new ActivityConfig();

    /**
     * Stays null when no title bar is built, which is why both title setters check for null.
     */
    private TextView titleView;
    /**
     * Added to the container after the binding root, so when visible it covers the whole content;
     * null until onCreate has run.
     */
    private TextView stateView;
    /**
     * Built on the first showLoadingDialog and reused for every later show and dismiss.
     */
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public B getBinding() {
        return mBinding;
    }

    public Activity getActivity() {
        return this;
    }

    /** Screens change the defaults of the config here. */
    protected void applyActivityConfig(ActivityConfig config) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        ActivityStack.getInstance().push(this);
        RouteNavigator.getInstance().inject(this);
        // Must run before the root is built, because every flag read below comes from this config.
        applyActivityConfig(activityConfig);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With the status bar enabled, the root fits system windows and gets light status-bar
        // mode. Otherwise the status bar is made transparent and the content may draw under it.
        if (activityConfig.isStatusBarEnabled()) {
            root.setFitsSystemWindows(true);
            BarUtils.setStatusBarLightMode(this, true);
        } else {
            BarUtils.transparentStatusBar(this);
        }
        // The title bar needs both flags; a screen with a transparent status bar never gets one,
        // even if it asks for a title bar.
        if (activityConfig.isShowTitleBar() && activityConfig.isStatusBarEnabled()) {
            root.addView(createTitleBar());
        }
        FrameLayout container = new FrameLayout(this);
        // The container is passed for layout params but not attached to, so the next line adds the
        // root explicitly.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), container, false);
        container.addView(mBinding.getRoot());
        stateView = new TextView(this);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        stateView.setVisibility(View.GONE);
        container.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the container take all the height the title bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Lets LiveData used in the layout's bindings follow this activity's lifecycle.
        mBinding.setLifecycleOwner(this);
        // Copies the activity title into the title bar; a null title becomes an empty string.
        setTitleText(String.valueOf(getTitle() == null ? "" : getTitle()));

        // The isRegistered check keeps a second register of the same subscriber from making
        // EventBus throw.
        if (activityConfig.isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The error state only covers the content, and initData still runs afterwards; tapping the
        // state calls onRetry.
        if (activityConfig.isNoNet() && !NetworkUtils.isConnected()) {
            showErrorState();
        }
        initData();
    }

    private View createTitleBar() {
        FrameLayout bar = new FrameLayout(this);
        // 48 dp in pixels, e.g. density 3 gives 144 px; the back button is a square of this side.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(20);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> goBackOrFinish());
        bar.addView(back, new FrameLayout.LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(this);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the title bar in step with later setTitle calls.
        if (titleView != null) titleView.setText(title);
    }

    public void setTitleText(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void showContentState() {
        if (stateView != null) stateView.setVisibility(View.GONE);
    }

    /** Network error: a tap on the state view calls onRetry. */
    public void showErrorState() {
        // Before onCreate has built the views this does nothing.
        if (stateView == null) return;
        stateView.setText("网络异常，点击重试");
        stateView.setOnClickListener(v -> {
            // The state is hidden before onRetry runs, so a retry that fails again can show it
            // once more.
            showContentState();
            onRetry();
        });
        stateView.setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        if (stateView == null) return;
        stateView.setText("暂无数据");
        // Drops any retry listener left by showErrorState, so tapping the empty state does
        // nothing.
        stateView.setOnClickListener(null);
        stateView.setVisibility(View.VISIBLE);
    }

    protected void onRetry() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, com.dalmedor.xiakan.R.style.Custom_Progress);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // The dialog is not shown while finishing, because a dialog on a finishing window can
        // throw. The isShowing check stops a second show.
        if (!isFinishing() && !loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /** Back from the title bar; a screen with its own history (a web page) goes back there first. */
    protected void goBackOrFinish() {
        // Here it only finishes; a subclass that overrides it decides whether and when to call
        // super.
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Takes out the entry that onCreate pushed onto the stack.
        ActivityStack.getInstance();
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
