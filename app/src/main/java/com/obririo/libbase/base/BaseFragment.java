/*
 * Builds each page's view as a frame holding the subclass's data-binding layout under a hidden
 * full-size state text view. Subclasses supply getLayoutId and initData, and configureFragment
 * runs in onCreate before EventBus registration, which onDestroy undoes. initData runs on every
 * view creation. onLazyLoad runs at most once per fragment instance: lazyLoadIfReady lets it run
 * only after onLazyInitView has marked the page as shown and the binding exists. The loading
 * dialog is attached to the host activity and is dismissed when the view is destroyed.
 */
package com.obririo.libbase.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

import config.FragmentConfig;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's pages: inflates the page's data-binding layout, keeps the content / error /
 * empty states, a loading dialog, a lazy load on first display, and EventBus registration when the
 * page's FragmentConfig asks for it.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends SupportFragment {

    protected B mBinding;
    protected Context mContext;
    protected final FragmentConfig fragmentConfig = new FragmentConfig();

    private TextView stateView;
    private Dialog loadingDialog;
    /**
     * Set once onLazyLoad has run and never reset, so a page whose view is recreated does not load
     * lazily again.
     */
    private boolean lazyLoaded;
    /**
     * Set by onLazyInitView; lazyLoadIfReady needs it together with a binding.
     */
    private boolean visibleOnce;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public B getBinding() {
        return mBinding;
    }

    /** Pages change the defaults of the config here. */
    protected void configureFragment(FragmentConfig config) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the EventBus check so configureFragment can switch registration on.
        configureFragment(fragmentConfig);
        if (fragmentConfig.isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated without attaching, then added to the frame explicitly on the next line.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), root, false);
        root.addView(mBinding.getRoot());
        stateView = new TextView(inflater.getContext());
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        stateView.setVisibility(View.GONE);
        root.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view's lifecycle and not the fragment's, so bindings stop observing when the
        // view goes while the fragment stays, for example on the back stack.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        visibleOnce = true;
        lazyLoadIfReady();
    }

    /** Runs onLazyLoad once, after the view exists and the page has been shown. */
    protected void lazyLoadIfReady() {
        // mBinding is null until onCreateView, so an early call leaves lazyLoaded false and a
        // later call can still load.
        if (!lazyLoaded && visibleOnce && mBinding != null) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** First display of the page. */
    protected void onLazyLoad() {
    }

    /** A tap on the error state; by default the page reloads its data. */
    protected void onRetry() {
        // By default a retry goes to refreshData, which does nothing unless a subclass overrides
        // it.
        refreshData();
    }

    protected void refreshData() {
    }

    protected void clearViewCache() {
    }

    public void showContentState() {
        if (stateView != null) stateView.setVisibility(View.GONE);
    }

    /** Network error: a tap on the state view calls onRetry. */
    public void showErrorState() {
        if (stateView == null) return;
        stateView.setText("网络异常，点击重试");
        stateView.setOnClickListener(v -> {
            // Hides the state before retrying so a failed retry can show it again.
            showContentState();
            onRetry();
        });
        stateView.setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        if (stateView == null) return;
        stateView.setText("暂无数据");
        stateView.setOnClickListener(null);
        stateView.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        // Without a host activity there is no window for the dialog, so nothing is shown.
        if (_mActivity == null) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(_mActivity, com.dalmedor.xiakan.R.style.Custom_Progress);
            loadingDialog.setContentView(new ProgressBar(_mActivity));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity's window, so it is dismissed here to keep it from
        // outliving the page's view.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy to match onCreate, so events still arrive while only the view
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
