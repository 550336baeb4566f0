/*
 * Exposes a RecyclerView and a SmartRefreshLayout from one layout as non-null fields. It also
 * offers static factories to inflate that layout or bind an existing view of it. Overloads without
 * a component use DataBindingUtil's default component and forward to deprecated overloads. Those
 * pass layout id 2131427638 to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * return the runtime's concrete binding for that layout.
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

public abstract class LayoutNormalCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive by position, so a subclass must pass recyclerview before refreshLayout. Each
   * field is then set once and never changed.
   */
  public LayoutNormalCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutNormalCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false leaves the returned tree unattached until the caller
    // places it.
    return ViewDataBinding.<LayoutNormalCategoryFragmentBinding>inflateInternal(inflater, 2131427638, null, false, component);
  }

  @NonNull
  public static LayoutNormalCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only contributes layout params. With true, the tree
    // is also added to root.
    return ViewDataBinding.<LayoutNormalCategoryFragmentBinding>inflateInternal(inflater, 2131427638, root, attachToRoot, component);
  }

  public static LayoutNormalCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The layout id matches inflation, so
    // both paths resolve to the same binding type.
    return (LayoutNormalCategoryFragmentBinding)bind(component, view, 2131427638);
  }
}
