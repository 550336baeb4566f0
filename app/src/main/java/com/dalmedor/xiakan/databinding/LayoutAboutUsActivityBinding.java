/*
 * Exposes four views of the about-us layout, with static factories to inflate the layout or bind
 * an existing tree. The deprecated overloads that take a component do the work through
 * ViewDataBinding.inflateInternal or bind, all with one layout id. The other overloads pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the constructor that
 * LayoutAboutUsActivityBindingImpl calls.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for about us: the app version, the agreement and privacy links, and the version-check row.
 */
public abstract class LayoutAboutUsActivityBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout row, filled from slot 4 of LayoutAboutUsActivityBindingImpl's bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout constraintVarsion;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgain;

  /**
   * Views arrive in field order after the base arguments. _localFieldCount is 0 from
   * LayoutAboutUsActivityBindingImpl, as nothing is observed.
   */
  public LayoutAboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintVarsion, TextView tvAppVersion, TextView tvPrivacyPolicy, TextView tvUserAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintVarsion = constraintVarsion;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgain = tvUserAgain;
  }

  /**
   * No parent, so the root's layout_ attributes from a container are not applied.
   */
  @NonNull
  public static LayoutAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutUsActivityBinding>inflateInternal(inflater, 2131427598, null, false, component);
  }

  /**
   * Pass the real parent with attachToRoot false to get its layout params without adding the view.
   */
  @NonNull
  public static LayoutAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutUsActivityBinding>inflateInternal(inflater, 2131427598, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated tree of this layout instead of inflating a new one.
   */
  public static LayoutAboutUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutUsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate paths, and the returned binding is cast to this type.
    return (LayoutAboutUsActivityBinding)bind(component, view, 2131427598);
  }
}
