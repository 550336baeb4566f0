/*
 * Binding base for R.layout.dialog_jiesuo_success with no view fields, so only the root, from
 * getRoot, is reachable through it. Its static overloads create a binding either by inflating that
 * layout, with or without a parent, or by binding a tree already inflated from it. Those without a
 * component pass DataBindingUtil's default component to the deprecated versions, which call
 * ViewDataBinding.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

/**
 * The unlock-success pop-up; its views are read through findViewById, so the binding holds none.
 */
public abstract class DialogJiesuoSuccessBinding extends ViewDataBinding {
  /**
   * Only base state is set. DialogJiesuoSuccessBindingImpl passes zero for _localFieldCount, since
   * nothing is observed.
   */
  public DialogJiesuoSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogJiesuoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJiesuoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogJiesuoSuccessBinding>inflateInternal(inflater, R.layout.dialog_jiesuo_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJiesuoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJiesuoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false: the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogJiesuoSuccessBinding>inflateInternal(inflater, R.layout.dialog_jiesuo_success, null, false, component);
  }

  public static DialogJiesuoSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJiesuoSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout id.
    return (DialogJiesuoSuccessBinding)bind(component, view, R.layout.dialog_jiesuo_success);
  }
}
