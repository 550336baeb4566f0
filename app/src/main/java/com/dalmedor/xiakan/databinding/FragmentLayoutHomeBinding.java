/*
 * Declares the six views this layout's binding exposes and the static factories that build it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call the base class with the same layout id and cast the result to this type.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmedor.xiakan.widget.NoScrollViewPager;

public abstract class FragmentLayoutHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgEdit;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The views arrive already found and cast by the subclass constructor; the local field count is
   * handed to the base class unchanged.
   */
  public FragmentLayoutHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgEdit, ImageView imgIndicator, ImageView iv, SlidingTabLayout tabLayout,
      TextView tvCancel, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEdit = imgEdit;
    this.imgIndicator = imgIndicator;
    this.iv = iv;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  /**
   * Wraps a view that is already inflated, rather than inflating a new one.
   */
  public static FragmentLayoutHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLayoutHomeBinding)bind(component, view, 2131427415);
  }

  @NonNull
  public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLayoutHomeBinding)inflateInternal(inflater, 2131427415, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return (FragmentLayoutHomeBinding)inflateInternal(inflater, 2131427415, null, false, component);
  }
}
