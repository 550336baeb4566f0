/*
 * Exposes the seven views of the dialog_sliding_bottom_sheet layout as public final fields, and
 * offers static bind and inflate entry points that return this type. Each overload without a
 * component fills in DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload calls the ViewDataBinding base with R.layout.dialog_sliding_bottom_sheet and casts
 * the result. Subclasses supply the views through the constructor in a fixed order.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obririo.libbase.widget.RoundedImageView;
import com.dalmedor.xiakan.R;

public abstract class DialogSlidingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalEpisodes;

  /**
   * Arguments must line up by position with the subclass's casts. Three of them are plain
   * TextView, so a swapped pair still compiles and fills the wrong fields. Each view is stored
   * once and never replaced.
   */
  public DialogSlidingBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover, RecyclerView recyclerview, SegmentTabLayout tabLayout,
      ShapeTextView tvFollow, TextView tvState, TextView tvTitle, TextView tvTotalEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.tvFollow = tvFollow;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTotalEpisodes = tvTotalEpisodes;
  }

  /**
   * The view must be the root of this layout, because the base resolves the binding from the
   * layout id passed further down.
   */
  public static DialogSlidingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSlidingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSlidingBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because R.layout.dialog_sliding_bottom_sheet selects this binding type in the
    // base.
    return (DialogSlidingBottomSheetBinding)bind(component, view, R.layout.dialog_sliding_bottom_sheet);
  }

  @Deprecated
  @NonNull
  public static DialogSlidingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSlidingBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_sliding_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSlidingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSlidingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a
    // parent.
    return (DialogSlidingBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_sliding_bottom_sheet, null, false, component);
  }
}
