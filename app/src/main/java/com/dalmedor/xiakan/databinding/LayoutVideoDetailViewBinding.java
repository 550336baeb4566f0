/*
 * Declares typed references for the 25 views of the video detail layout and the static methods
 * that inflate or bind it. The views include a constraint Group, ShapeRelativeLayout views and the
 * app's VideoSeekBar. Every inflate overload reaches inflateInternal with
 * R.layout.layout_video_detail_view, and each bind reaches ViewDataBinding.bind with the same id.
 * The library then supplies the concrete subclass, whose constructor sets these final fields once.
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
import com.dalmedor.xiakan.R;
import com.dalmedor.xiakan.mvvm.view.videolayout.VideoSeekBar;

public abstract class LayoutVideoDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frmFee;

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
   * This is a constraint Group, so setting its visibility changes the visibility of every view it
   * references, not of the group itself.
   */
  @NonNull
  public final Group layoutSpeedPlay;

  @NonNull
  public final LinearLayout linAd;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linZan;

  @NonNull
  public final ShapeRelativeLayout relativeSpeed;

  @NonNull
  public final TextView tvAdExpoisd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuiProgressTime;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final View viewPlay;

  /**
   * Typed as VideoSeekBar, so callers reach its own methods without casting.
   */
  @NonNull
  public final VideoSeekBar vsbTuiVideoProgress;

  /**
   * Sets all 25 fields in parameter order. ImageView, LinearLayout and TextView each appear
   * several times in a row, so a caller that swaps two same-typed arguments compiles but wires the
   * wrong views.
   */
  public LayoutVideoDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout frmFee, ImageView imgLike, ImageView imgShare,
      ImageView imgZan, ImageView ivArrow, ImageView ivArrow1, ImageView ivArrow2,
      ImageView ivCover, ShapeRelativeLayout ivPlay, Group layoutSpeedPlay, LinearLayout linAd,
      LinearLayout linLike, LinearLayout linShare, LinearLayout linZan,
      ShapeRelativeLayout relativeSpeed, TextView tvAdExpoisd, TextView tvCount,
      TextView tvLikeCount, TextView tvShareCount, TextView tvSpeed, TextView tvTitle,
      TextView tvTuiProgressTime, TextView tvZanCount, View viewPlay,
      VideoSeekBar vsbTuiVideoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmFee = frmFee;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.layoutSpeedPlay = layoutSpeedPlay;
    this.linAd = linAd;
    this.linLike = linLike;
    this.linShare = linShare;
    this.linZan = linZan;
    this.relativeSpeed = relativeSpeed;
    this.tvAdExpoisd = tvAdExpoisd;
    this.tvCount = tvCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTuiProgressTime = tvTuiProgressTime;
    this.tvZanCount = tvZanCount;
    this.viewPlay = viewPlay;
    this.vsbTuiVideoProgress = vsbTuiVideoProgress;
  }

  @NonNull
  public static LayoutVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutVideoDetailViewBinding>inflateInternal(inflater, R.layout.layout_video_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutVideoDetailViewBinding>inflateInternal(inflater, R.layout.layout_video_detail_view, null, false, component);
  }

  public static LayoutVideoDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for this layout id is of this class.
    return (LayoutVideoDetailViewBinding)bind(component, view, R.layout.layout_video_detail_view);
  }
}
