/*
 * Exposes a RecyclerView and a SmartRefreshLayout from one layout as non-null fields. It also
 * offers static factories that inflate that layout or bind to an existing view of it. Overloads
 * without a component use DataBindingUtil's default component and forward to deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout id 2131427637.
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

public abstract class LayoutMoneyRemainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies both views positionally in this order, then 0 observable fields through
   * _localFieldCount.
   */
  public LayoutMoneyRemainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutMoneyRemainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoneyRemainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached tree that the caller must place.
    return ViewDataBinding.<LayoutMoneyRemainActivityBinding>inflateInternal(inflater, 2131427637, null, false, component);
  }

  @NonNull
  public static LayoutMoneyRemainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoneyRemainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<LayoutMoneyRemainActivityBinding>inflateInternal(inflater, 2131427637, root, attachToRoot, component);
  }

  public static LayoutMoneyRemainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoneyRemainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflation, so bind and inflate agree on which layout this type
    // belongs to.
    return (LayoutMoneyRemainActivityBinding)bind(component, view, 2131427637);
  }
}
