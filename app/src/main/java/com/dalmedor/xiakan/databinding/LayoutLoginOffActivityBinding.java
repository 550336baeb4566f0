/*
 * Exposes the buttons, check box, container and text views of one layout as non-null fields. It
 * also supplies static factories that inflate that layout or bind to an existing view of it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * layout id 2131427636. The subclass the runtime creates passes each view to the constructor in
 * parameter order.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoginOffActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginOff;

  @NonNull
  public final Button btnUseGoon;

  @NonNull
  public final TextView exit;

  /**
   * Typed as CheckBox, so the view at this id must be a CheckBox or a subclass, or the subclass
   * cast fails at inflation.
   */
  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final LinearLayout linSuccess;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvPro;

  /**
   * The parameter order here fixes which array slot lands in which field, because the subclass
   * passes views by position. The numbered text fields follow the same rule, not the numeric order
   * of their names.
   */
  public LayoutLoginOffActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginOff, Button btnUseGoon, TextView exit, CheckBox isCheckBox,
      LinearLayout linSuccess, TextView tv1, TextView tv10, TextView tv11, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView tvPro) {
    // The base class must be constructed first. Every field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOff = btnLoginOff;
    this.btnUseGoon = btnUseGoon;
    this.exit = exit;
    this.isCheckBox = isCheckBox;
    this.linSuccess = linSuccess;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvPro = tvPro;
  }

  @NonNull
  public static LayoutLoginOffActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginOffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree the caller must attach.
    return ViewDataBinding.<LayoutLoginOffActivityBinding>inflateInternal(inflater, 2131427636, null, false, component);
  }

  @NonNull
  public static LayoutLoginOffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginOffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated tree is
    // also added to it.
    return ViewDataBinding.<LayoutLoginOffActivityBinding>inflateInternal(inflater, 2131427636, root, attachToRoot, component);
  }

  public static LayoutLoginOffActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginOffActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up with the same layout id as inflation, so a view from another
    // layout does not yield this type.
    return (LayoutLoginOffActivityBinding)bind(component, view, 2131427636);
  }
}
