/*
 * Declares the VIP charge layout's binding type: four view fields assigned once in the
 * constructor, plus static factories to inflate or bind that layout. Every inflate overload ends
 * in inflateInternal with R.layout.layout_vip_charge_frgment, and bind hands the same layout id to
 * the base class's bind, casting the result to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the ones that take one.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmedor.xiakan.R;

/**
 * Binding for layout_vip_charge_frgment (VIP plans, the agreement and the open button).
 */
public abstract class LayoutVipChargeFrgmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPro;

  /**
   * Parameter order differs from slot order: the subclass passes slots 4, 2, 1 and 3 here, so
   * adding a view means changing both the parameter list and those indices.
   */
  public LayoutVipChargeFrgmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpen, CheckBox isCheckBox, RecyclerView recyclerview, TextView tvPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.isCheckBox = isCheckBox;
    this.recyclerview = recyclerview;
    this.tvPro = tvPro;
  }

  @NonNull
  public static LayoutVipChargeFrgmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipChargeFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and the caller must add it
    // to a parent itself.
    return ViewDataBinding.<LayoutVipChargeFrgmentBinding>inflateInternal(inflater, R.layout.layout_vip_charge_frgment, null, false, component);
  }

  @NonNull
  public static LayoutVipChargeFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipChargeFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflation also adds the new root to root.
    return ViewDataBinding.<LayoutVipChargeFrgmentBinding>inflateInternal(inflater, R.layout.layout_vip_charge_frgment, root, attachToRoot, component);
  }

  public static LayoutVipChargeFrgmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipChargeFrgmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts it to this type.
    return (LayoutVipChargeFrgmentBinding)bind(component, view, R.layout.layout_vip_charge_frgment);
  }
}
