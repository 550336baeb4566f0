/*
 * Holds typed references to the eleven views of the recommended feed layout, with static factories
 * that inflate that layout or bind an existing view tree to it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id. A concrete subclass
 * such as FragmentLayoutRecommendBindingImpl fills the fields through the constructor. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

/**
 * Base binding of the recommended feed layout: each public field is a view of that layout.
 */
public abstract class FragmentLayoutRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView awaitReceive;

  @NonNull
  public final ConstraintLayout clKeepTime;

  @NonNull
  public final FrameLayout frmContainer;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout shapLinear;

  /**
   * Typed as TUIShortVideoView, so callers reach the player view's own methods without a cast.
   */
  @NonNull
  public final TUIShortVideoView superShortVideoViewPlayFragment;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar watchAdProgressBar;

  /**
   * Views arrive in field order after the three base arguments. _localFieldCount is the number of
   * observable fields the subclass tracks, and FragmentLayoutRecommendBindingImpl passes 0.
   */
  public FragmentLayoutRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awaitReceive, ConstraintLayout clKeepTime, FrameLayout frmContainer, ImageView ivRightArrow, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, ShapeLinearLayout shapLinear, TUIShortVideoView superShortVideoViewPlayFragment, TextView tvCheck, TextView tvStatus, ProgressBar watchAdProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awaitReceive = awaitReceive;
    this.clKeepTime = clKeepTime;
    this.frmContainer = frmContainer;
    this.ivRightArrow = ivRightArrow;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.shapLinear = shapLinear;
    this.superShortVideoViewPlayFragment = superShortVideoViewPlayFragment;
    this.tvCheck = tvCheck;
    this.tvStatus = tvStatus;
    this.watchAdProgressBar = watchAdProgressBar;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes from a container are not
   * applied.
   */
  @NonNull
  public static FragmentLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutRecommendBinding>inflateInternal(inflater, 2131427422, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as every other overload here. Changing it in one place but not the
    // others would make inflate and bind disagree.
    return ViewDataBinding.<FragmentLayoutRecommendBinding>inflateInternal(inflater, 2131427422, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLayoutRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the layout id must be the one used by both
    // inflate paths.
    return (FragmentLayoutRecommendBinding)bind(component, view, 2131427422);
  }
}
