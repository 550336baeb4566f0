/*
 * Gives typed access to the two views of the charge record screen, a refresh layout and a
 * RecyclerView, with static factories to inflate the layout or bind an existing tree. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout_charge_record_activity
 * resource. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * LayoutChargeRecordActivityBindingImpl supplies both views through the constructor.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalmedor.xiakan.R;

/**
 * Binding for layout_charge_record_activity (charge records: a refreshable list).
 */
public abstract class LayoutChargeRecordActivityBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of LayoutChargeRecordActivityBindingImpl's bindings array, while
   * refreshLayout comes from slot 1.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive in field order. _localFieldCount is 0, as passed by
   * LayoutChargeRecordActivityBindingImpl.
   */
  public LayoutChargeRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Detached inflation: the root's layout attributes from a parent are ignored.
   */
  @NonNull
  public static LayoutChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChargeRecordActivityBinding>inflateInternal(inflater, R.layout.layout_charge_record_activity, null, false, component);
  }

  /**
   * With attachToRoot true the tree joins root. With false, root only supplies layout params.
   */
  @NonNull
  public static LayoutChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChargeRecordActivityBinding>inflateInternal(inflater, R.layout.layout_charge_record_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout.
   */
  public static LayoutChargeRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChargeRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as both inflate paths, and the returned binding is cast to
    // this type.
    return (LayoutChargeRecordActivityBinding)bind(component, view, R.layout.layout_charge_record_activity);
  }
}
