/*
 * Declares the twenty-one views this layout's binding exposes, among them a SlidingTabLayout, a
 * NoScrollViewPager and several com.hjq.shape views, together with static factories that create
 * the binding. Overloads without a component fill in DataBindingUtil's default component and
 * forward to deprecated overloads. Those pass the same layout id to the base class and narrow the
 * result to this type. Because the class is abstract, it is built only through a subclass, which
 * supplies the views.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.dalmedor.xiakan.widget.NoScrollViewPager;

/**
 * The fields are final and set once in the constructor, so the views a binding refers to never
 * change after construction.
 */
public abstract class FragmentLayoutMine1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ShapeImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ShapeTextView ivWechatBindStatus;

  @NonNull
  public final RelativeLayout relativeVip;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ShapeTextView tvNow;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final ShapeTextView tvVipStatus;

  @NonNull
  public final ShapeTextView tvVipTime;

  @NonNull
  public final ShapeView viewHelp;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ShapeView viewTx;

  /**
   * Parameters follow the field names alphabetically, constraint first and viewTx last. A caller
   * must pass the views in exactly this order, because several share a type and a swap would not
   * be caught.
   */
  public FragmentLayoutMine1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint, ImageView ivCopy, ShapeImageView ivHead,
      ImageView ivSetting, ImageView ivVipLogo, ShapeTextView ivWechatBindStatus,
      RelativeLayout relativeVip, SlidingTabLayout tabLayout, TextView tv, TextView tvAccount,
      ImageView tvBg, TextView tvEdit, TextView tvHelp, TextView tvNick, ShapeTextView tvNow,
      TextView tvTixian, ShapeTextView tvVipStatus, ShapeTextView tvVipTime, ShapeView viewHelp,
      NoScrollViewPager viewPager, ShapeView viewTx) {
    // The base class receives the component, root and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ivVipLogo = ivVipLogo;
    this.ivWechatBindStatus = ivWechatBindStatus;
    this.relativeVip = relativeVip;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.tvAccount = tvAccount;
    this.tvBg = tvBg;
    this.tvEdit = tvEdit;
    this.tvHelp = tvHelp;
    this.tvNick = tvNick;
    this.tvNow = tvNow;
    this.tvTixian = tvTixian;
    this.tvVipStatus = tvVipStatus;
    this.tvVipTime = tvVipTime;
    this.viewHelp = viewHelp;
    this.viewPager = viewPager;
    this.viewTx = viewTx;
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static FragmentLayoutMine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutMine1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result to this type so callers can reach the view fields.
    return (FragmentLayoutMine1Binding)bind(component, view, 2131427418);
  }

  @NonNull
  public static FragmentLayoutMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLayoutMine1Binding)inflateInternal(inflater, 2131427418, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view gets no layout parameters from a
    // container.
    return (FragmentLayoutMine1Binding)inflateInternal(inflater, 2131427418, null, false, component);
  }
}
