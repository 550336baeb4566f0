/*
 * Declares typed view references for the settings screen layout and the static methods that
 * inflate or bind that layout. Each inflate overload ends in inflateInternal with
 * R.layout.layout_setting_activity, and each bind ends in ViewDataBinding.bind with the same id.
 * The library then builds the concrete subclass, whose constructor fills these final fields once.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dalmedor.xiakan.R;

public abstract class LayoutSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout constraintAboutUs;

  @NonNull
  public final ShapeConstraintLayout constraintClearCache;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvDeregister;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * This constructor is the only place the final fields are set, so subclasses must pass views in
   * this parameter order. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  public LayoutSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout constraintAboutUs, ShapeConstraintLayout constraintClearCache,
      TextView tvAboutUs, TextView tvCache, TextView tvDeregister, TextView tvLogOut,
      View viewLine, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAboutUs = constraintAboutUs;
    this.constraintClearCache = constraintClearCache;
    this.tvAboutUs = tvAboutUs;
    this.tvCache = tvCache;
    this.tvDeregister = tvDeregister;
    this.tvLogOut = tvLogOut;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @NonNull
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutSettingActivityBinding>inflateInternal(inflater, R.layout.layout_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutSettingActivityBinding>inflateInternal(inflater, R.layout.layout_setting_activity, null, false, component);
  }

  public static LayoutSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // layout_setting_activity.
    return (LayoutSettingActivityBinding)bind(component, view, R.layout.layout_setting_activity);
  }
}
