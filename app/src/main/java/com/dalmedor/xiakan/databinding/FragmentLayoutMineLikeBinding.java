/*
 * Holds five views of a layout referenced by a numeric resource id: a SmartRefreshLayout, a
 * RecyclerView, a LinearLayout, a CheckBox and a Button. The static inflate and bind overloads
 * create or attach that layout. The ones without a component argument supply DataBindingUtil's
 * default component before delegating.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the follows tab: the refreshable grid, and a bottom bar with select-all and delete.
 */
public abstract class FragmentLayoutMineLikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigns the views to the final fields in parameter order; subclasses must pass them in this
   * order, and the field types fix what each view must be.
   */
  public FragmentLayoutMineLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btnDel, CheckBox isCheckBox, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnDel = btnDel;
    this.isCheckBox = isCheckBox;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLayoutMineLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutMineLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is named here by the numeric id 2131427420 rather than an R.layout constant; the
    // same number is repeated in the other inflate and in bind, so a change has to reach all
    // three.
    return ViewDataBinding.<FragmentLayoutMineLikeBinding>inflateInternal(inflater, 2131427420, null, false, component);
  }

  @NonNull
  public static FragmentLayoutMineLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutMineLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; either way the returned
    // binding refers to the views of the inflated layout.
    return ViewDataBinding.<FragmentLayoutMineLikeBinding>inflateInternal(inflater, 2131427420, root, attachToRoot, component);
  }

  public static FragmentLayoutMineLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutMineLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLayoutMineLikeBinding)bind(component, view, 2131427420);
  }
}
