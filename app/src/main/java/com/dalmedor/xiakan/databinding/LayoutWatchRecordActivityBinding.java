/*
 * Declares the watch-record layout's binding type, exposing its RecyclerView and
 * SmartRefreshLayout as final fields set once by the constructor. The static factories pass one
 * layout id constant to inflateInternal or to the base class's bind; the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutWatchRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come list first, refresh layout second, while the subclass passes slots 2 and 1 in
   * that order.
   */
  public LayoutWatchRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<LayoutWatchRecordActivityBinding>inflateInternal(inflater, 2131427672, null, false, component);
  }

  @NonNull
  public static LayoutWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the new root to root.
    return ViewDataBinding.<LayoutWatchRecordActivityBinding>inflateInternal(inflater, 2131427672, root, attachToRoot, component);
  }

  public static LayoutWatchRecordActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWatchRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against the same layout id and casts it to this type.
    return (LayoutWatchRecordActivityBinding)bind(component, view, 2131427672);
  }
}
