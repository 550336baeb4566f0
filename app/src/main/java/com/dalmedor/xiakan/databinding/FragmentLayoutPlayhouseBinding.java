/*
 * Binds a layout referenced by the numeric id 2131427421, keeping two ImageViews, a
 * SlidingTabLayout and a ViewPager as final fields. The static inflate overloads build the binding
 * from that layout, and the bind overloads attach one to an already inflated view. Each form
 * without a component argument supplies DataBindingUtil's default component first.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for the theatre tab: the category tabs, their moving indicator, the search button and
 * the pager of category pages.
 */
public abstract class FragmentLayoutPlayhouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both ImageView parameters share a type, so swapping imgIndicator and imgSearch at a call site
   * would compile; subclasses must keep this order.
   */
  public FragmentLayoutPlayhouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIndicator, ImageView imgSearch,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIndicator = imgIndicator;
    this.imgSearch = imgSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLayoutPlayhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutPlayhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same numeric layout id as the other overloads, so all three sites must change
    // together.
    return ViewDataBinding.<FragmentLayoutPlayhouseBinding>inflateInternal(inflater, 2131427421, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutPlayhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutPlayhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be added to a view
    // hierarchy by the caller.
    return ViewDataBinding.<FragmentLayoutPlayhouseBinding>inflateInternal(inflater, 2131427421, null, false, component);
  }

  public static FragmentLayoutPlayhouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutPlayhouseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view; the result is
    // cast to this type.
    return (FragmentLayoutPlayhouseBinding)bind(component, view, 2131427421);
  }
}
