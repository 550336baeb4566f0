/*
 * Gives typed, non-null references to the views of one layout and static factories that either
 * inflate that layout or attach to an existing view of it. The views include a RecyclerView, a
 * SmartRefreshLayout, a TUIShortVideoView, a GifImageView, a ProgressBar and several shape
 * containers. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id 2131427633. The runtime then builds
 * LayoutLikeDetailActivityBindingImpl, whose constructor fills every field exactly once.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutLikeDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView awaitReceive;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final ImageView bottomTag;

  @NonNull
  public final ConstraintLayout clKeepTime;

  @NonNull
  public final ImageView closeTime;

  @NonNull
  public final FrameLayout frmContainer;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ShapeConstraintLayout layoutSelections;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GifImageView rewardTypeIcon;

  @NonNull
  public final ShapeLinearLayout shapLinear;

  /**
   * The field is typed as TUIShortVideoView, so the layout's view at this id must be that class or
   * a subclass. Otherwise the cast in the subclass constructor throws ClassCastException during
   * inflation.
   */
  @NonNull
  public final TUIShortVideoView superShortVideoViewPlayFragment;

  @NonNull
  public final ShapeFrameLayout timeBg;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar watchAdProgressBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The view arguments are matched by position only, so reordering this parameter list
   * without reordering the subclass's casts would silently put the wrong view in a field, or fail
   * the cast.
   */
  public LayoutLikeDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awaitReceive, FrameLayout bottom, ImageView bottomTag, ConstraintLayout clKeepTime,
      ImageView closeTime, FrameLayout frmContainer, ImageView img1, ImageView imgBack,
      ImageView ivRightArrow, ShapeConstraintLayout layoutSelections, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, GifImageView rewardTypeIcon, ShapeLinearLayout shapLinear,
      TUIShortVideoView superShortVideoViewPlayFragment, ShapeFrameLayout timeBg, TextView tvCheck,
      TextView tvSelectNum, TextView tvStatus, TextView tvTitle, ProgressBar watchAdProgressBar) {
    // Java requires the base constructor first, and the base class must exist before the view
    // fields are assigned. The fields are final and are never reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.awaitReceive = awaitReceive;
    this.bottom = bottom;
    this.bottomTag = bottomTag;
    this.clKeepTime = clKeepTime;
    this.closeTime = closeTime;
    this.frmContainer = frmContainer;
    this.img1 = img1;
    this.imgBack = imgBack;
    this.ivRightArrow = ivRightArrow;
    this.layoutSelections = layoutSelections;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rewardTypeIcon = rewardTypeIcon;
    this.shapLinear = shapLinear;
    this.superShortVideoViewPlayFragment = superShortVideoViewPlayFragment;
    this.timeBg = timeBg;
    this.tvCheck = tvCheck;
    this.tvSelectNum = tvSelectNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.watchAdProgressBar = watchAdProgressBar;
  }

  @NonNull
  public static LayoutLikeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers never touch the deprecated component parameter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLikeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree. The caller must still place
    // getRoot() in a parent or set it as content.
    return ViewDataBinding.<LayoutLikeDetailActivityBinding>inflateInternal(inflater, 2131427633, null, false, component);
  }

  @NonNull
  public static LayoutLikeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component forwarding as the single-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLikeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, a non-null root only supplies
    // layout params.
    return ViewDataBinding.<LayoutLikeDetailActivityBinding>inflateInternal(inflater, 2131427633, root, attachToRoot, component);
  }

  public static LayoutLikeDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLikeDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the view and this layout id, hence the
    // cast. Passing a view from a different layout makes the runtime's lookup fail instead of
    // returning this type.
    return (LayoutLikeDetailActivityBinding)bind(component, view, 2131427633);
  }
}
