/*
 * Creates or attaches bindings for R.layout.fragment_layout_mine. The two inflate forms and the
 * bind form without a component each look up DataBindingUtil's default component and pass it to a
 * deprecated overload. That overload calls into ViewDataBinding with the layout resource and
 * returns the result typed as this class.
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
 * An earlier profile page layout; its views are read through findViewById, so the binding holds none.
 */
public abstract class FragmentLayoutMineBinding extends ViewDataBinding {
  public FragmentLayoutMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLayoutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root, when non-null, also
    // supplies the parent for the view's layout_ attributes.
    return ViewDataBinding.<FragmentLayoutMineBinding>inflateInternal(inflater, R.layout.fragment_layout_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<FragmentLayoutMineBinding>inflateInternal(inflater, R.layout.fragment_layout_mine, null, false, component);
  }

  public static FragmentLayoutMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class ViewDataBinding constructs for view.
    return (FragmentLayoutMineBinding)bind(component, view, R.layout.fragment_layout_mine);
  }
}
