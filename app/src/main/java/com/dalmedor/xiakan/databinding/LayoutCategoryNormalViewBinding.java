/*
 * Holds typed references to the nine views of a category drama card, with static factories that
 * inflate that card layout or bind an existing tree. All inflate paths reach
 * ViewDataBinding.inflateInternal with one layout id, and bind reaches ViewDataBinding.bind with
 * the same id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The card
 * root is itself a field, so no separate root field exists.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Binding for one drama card of a category page: cover, title, tags, follower count, description
 * and the follow button; shapConstraint is the card itself.
 */
public abstract class LayoutCategoryNormalViewBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Declared as TextView despite its prefix, so text setters apply to it directly.
   */
  @NonNull
  public final TextView imgAdd;

  @NonNull
  public final ImageView imgReccomend;

  @NonNull
  public final ImageView ivCover;

  /**
   * The top view of the tree: LayoutCategoryNormalViewBindingImpl fills it from slot 0.
   */
  @NonNull
  public final ShapeConstraintLayout shapConstraint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollwoCount;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field order. LayoutCategoryNormalViewBindingImpl passes them from slots 5, 8,
   * 2, 1, 0, 7, 6, 3 and 4.
   */
  public LayoutCategoryNormalViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexboxLayout, TextView imgAdd, ImageView imgReccomend,
      ImageView ivCover, ShapeConstraintLayout shapConstraint, TextView tvContent,
      TextView tvFollwoCount, TextView tvSum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.imgAdd = imgAdd;
    this.imgReccomend = imgReccomend;
    this.ivCover = ivCover;
    this.shapConstraint = shapConstraint;
    this.tvContent = tvContent;
    this.tvFollwoCount = tvFollwoCount;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the card to root. With false, root only supplies layout params.
   */
  @NonNull
  public static LayoutCategoryNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryNormalViewBinding>inflateInternal(inflater, 2131427603, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout_ width and height attributes are ignored.
   */
  @NonNull
  public static LayoutCategoryNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryNormalViewBinding>inflateInternal(inflater, 2131427603, null, false, component);
  }

  /**
   * Wraps a card view already inflated from this layout.
   */
  public static LayoutCategoryNormalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryNormalViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id as both inflate paths, and the result is cast to this type.
    return (LayoutCategoryNormalViewBinding)bind(component, view, 2131427603);
  }
}
