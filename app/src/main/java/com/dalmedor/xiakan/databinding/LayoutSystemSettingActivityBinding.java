/*
 * Declares typed view references for the system-settings layout and the static methods that
 * inflate or bind it. Each inflate overload ends in inflateInternal with
 * R.layout.layout_system_setting_activity, and each bind ends in ViewDataBinding.bind with the
 * same id. The library supplies the concrete subclass, whose constructor sets these final fields
 * once. Overloads without a component use DataBindingUtil's default one.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

public abstract class LayoutSystemSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAd;

  @NonNull
  public final Button btnAuto;

  @NonNull
  public final Button btnPersonal;

  @NonNull
  public final ConstraintLayout constraintClearCache;

  /**
   * Despite the name, this field and the next two are TextViews, while constraintLayout4 is a
   * ConstraintLayout. Go by the declared types.
   */
  @NonNull
  public final TextView constraintLayout1;

  @NonNull
  public final TextView constraintLayout2;

  @NonNull
  public final TextView constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintVersionSet;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancelLogoff;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvLogoffTime;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Assigns all 15 view fields in parameter order, so a subclass must pass views in exactly this
   * order. Adjacent parameters share types, so a swap would still compile but wire the wrong view.
   */
  public LayoutSystemSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAd, Button btnAuto, Button btnPersonal,
      ConstraintLayout constraintClearCache, TextView constraintLayout1, TextView constraintLayout2,
      TextView constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintVersionSet, TextView tvCache, TextView tvCancelLogoff,
      TextView tvLogoff, TextView tvLogoffTime, TextView tvLogout, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAd = btnAd;
    this.btnAuto = btnAuto;
    this.btnPersonal = btnPersonal;
    this.constraintClearCache = constraintClearCache;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintVersionSet = constraintVersionSet;
    this.tvCache = tvCache;
    this.tvCancelLogoff = tvCancelLogoff;
    this.tvLogoff = tvLogoff;
    this.tvLogoffTime = tvLogoffTime;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static LayoutSystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutSystemSettingActivityBinding>inflateInternal(inflater, R.layout.layout_system_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutSystemSettingActivityBinding>inflateInternal(inflater, R.layout.layout_system_setting_activity, null, false, component);
  }

  public static LayoutSystemSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSystemSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this class.
    return (LayoutSystemSettingActivityBinding)bind(component, view, R.layout.layout_system_setting_activity);
  }
}
