/*
 * Declares public fields for every view of R.layout.layout_reccommend_view that a caller may
 * touch, and provides static factories that create or attach the binding. Each inflate and bind
 * overload without a component argument passes DataBindingUtil's default component to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with this layout's id. The
 * concrete subclass supplies the views to the constructor, and this class only stores them.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalmedor.xiakan.R;

public abstract class LayoutReccommendViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ShapeRelativeLayout ivPlay;

  /**
   * Group is a ConstraintLayout helper, so setting visibility on this field applies to every view
   * it references rather than to a container.
   */
  @NonNull
  public final Group layoutSpeedPlay;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linZan;

  @NonNull
  public final ShapeRelativeLayout relativeSpeed;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Unlike the other count fields, this one is a ShapeTextView rather than a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvSumCount;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final View viewPlay;

  /**
   * LayoutReccommendViewBindingImpl calls this constructor with views taken from its bindings
   * array in exactly this parameter order, and it passes 0 for _localFieldCount. Adding, removing
   * or reordering parameters means changing that call to match.
   */
  public LayoutReccommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLike, ImageView imgShare, ImageView imgZan, ImageView ivArrow,
      ImageView ivArrow1, ImageView ivArrow2, ImageView ivCover, ShapeRelativeLayout ivPlay,
      Group layoutSpeedPlay, LinearLayout linLike, LinearLayout linShare, LinearLayout linZan,
      ShapeRelativeLayout relativeSpeed, TextView tvCount, TextView tvLikeCount,
      TextView tvShareCount, TextView tvSpeed, ShapeTextView tvSumCount, TextView tvTags,
      TextView tvTitle, TextView tvZanCount, View viewPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.layoutSpeedPlay = layoutSpeedPlay;
    this.linLike = linLike;
    this.linShare = linShare;
    this.linZan = linZan;
    this.relativeSpeed = relativeSpeed;
    this.tvCount = tvCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvSpeed = tvSpeed;
    this.tvSumCount = tvSumCount;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvZanCount = tvZanCount;
    this.viewPlay = viewPlay;
  }

  @NonNull
  public static LayoutReccommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component, this is the normal entry point. The root is used for layout
    // params, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReccommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach flag, so the returned root view is detached and has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReccommendViewBinding bind(@NonNull View view) {
    // This attaches to a view that is already inflated instead of creating a new one. The view is
    // expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReccommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds its binding through the component. The
    // explicit type argument only fixes the return type.
    return ViewDataBinding.<LayoutReccommendViewBinding>inflateInternal(inflater, R.layout.layout_reccommend_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReccommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the three-argument inflate with root forced to null and attachToRoot to false.
    return ViewDataBinding.<LayoutReccommendViewBinding>inflateInternal(inflater, R.layout.layout_reccommend_view, null, false, component);
  }

  @Deprecated
  public static LayoutReccommendViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type for the given layout id, so the
    // result is cast back to this class.
    return (LayoutReccommendViewBinding)bind(component, view, R.layout.layout_reccommend_view);
  }
}
