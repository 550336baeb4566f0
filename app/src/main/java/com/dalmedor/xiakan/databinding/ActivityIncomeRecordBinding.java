/*
 * Typed holder for the seven views of the income record layout, with the static factories that
 * inflate or bind it. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_income_record, and the concrete subclass supplies the views through the
 * constructor in the declared order.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.dalmedor.xiakan.R;

/**
 * Income record screen: the two balances, the coin/cash tabs with their indicator and pager.
 */
public abstract class ActivityIncomeRecordBinding extends ViewDataBinding {
  /**
   * Fields are final and non-null, each assigned once from the matching constructor argument.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvJbsyValue;

  @NonNull
  public final TextView tvQbjeValue;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the same order as the subclass's binding slots 1 to 7, so reordering one
   * means changing both.
   */
  public ActivityIncomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, TextView tvJbsyValue, TextView tvQbjeValue, SlidingTabLayout tabLayout, ImageView imgIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvJbsyValue = tvJbsyValue;
    this.tvQbjeValue = tvQbjeValue;
    this.tabLayout = tabLayout;
    this.imgIndicator = imgIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the deprecated component overload with DataBindingUtil's default component. With
    // attachToRoot true the view is added to root; with false, root is only used for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeRecordBinding>inflateInternal(inflater, R.layout.activity_income_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomeRecordBinding>inflateInternal(inflater, R.layout.activity_income_record, null, false, component);
  }

  public static ActivityIncomeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated through the app's mapper and casts it; the
    // view should be the root of activity_income_record.
    return (ActivityIncomeRecordBinding)bind(component, view, R.layout.activity_income_record);
  }
}
