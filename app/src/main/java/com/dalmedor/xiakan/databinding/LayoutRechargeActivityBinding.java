/*
 * Exposes typed fields for the views of R.layout.layout_recharge_activity, including a
 * SlidingTabLayout and a ViewPager. The abstract constructor only stores views that the concrete
 * subclass extracted. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. The component-taking overloads hand this layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmedor.xiakan.R;

public abstract class LayoutRechargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout col1;

  @NonNull
  public final ConstraintLayout colbb;

  @NonNull
  public final FrameLayout frmTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * The tab strip and viewPager are exposed as separate fields, so any link between them has to be
   * made by the code that uses this binding.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * LayoutRechargeActivityBindingImpl supplies these eleven views from its bindings array in this
   * exact order and passes 0 as _localFieldCount. Changing the parameter list requires matching
   * that call.
   */
  public LayoutRechargeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout col1, ConstraintLayout colbb, FrameLayout frmTop,
      ImageView imgBack, ImageView ivHead, SlidingTabLayout tabLayout, TextView tvBg, TextView tvName,
      TextView tvOrder, TextView tvState, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.col1 = col1;
    this.colbb = colbb;
    this.frmTop = frmTop;
    this.imgBack = imgBack;
    this.ivHead = ivHead;
    this.tabLayout = tabLayout;
    this.tvBg = tvBg;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvState = tvState;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRechargeActivityBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given component and returns the binding
    // created for it.
    return ViewDataBinding.<LayoutRechargeActivityBinding>inflateInternal(inflater, R.layout.layout_recharge_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRechargeActivityBinding>inflateInternal(inflater, R.layout.layout_recharge_activity, null, false, component);
  }

  @Deprecated
  public static LayoutRechargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding for this layout id, and the cast narrows it to
    // this class.
    return (LayoutRechargeActivityBinding)bind(component, view, R.layout.layout_recharge_activity);
  }
}
