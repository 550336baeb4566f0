/*
 * Gives typed access to the two views of the coin charge layout, with static factories to inflate
 * it or bind an existing tree. All paths reach ViewDataBinding.inflateInternal or bind with the
 * layout_coin_charge_fragment resource. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). LayoutCoinChargeFragmentBindingImpl fills both views
 * through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalmedor.xiakan.R;

/**
 * Binding for layout_coin_charge_fragment (coin packs and the pay button).
 */
public abstract class LayoutCoinChargeFragmentBinding extends ViewDataBinding {
  /**
   * A TextView, so click and text setters apply to it directly.
   * LayoutCoinChargeFragmentBindingImpl fills it from slot 2.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Views follow field order. _localFieldCount is 0, as passed by
   * LayoutCoinChargeFragmentBindingImpl.
   */
  public LayoutCoinChargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.recyclerview = recyclerview;
  }

  /**
   * Detached inflation: the root's layout attributes need a parent to take effect.
   */
  @NonNull
  public static LayoutCoinChargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCoinChargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCoinChargeFragmentBinding>inflateInternal(inflater, R.layout.layout_coin_charge_fragment, null, false, component);
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only supplies layout params.
   */
  @NonNull
  public static LayoutCoinChargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCoinChargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCoinChargeFragmentBinding>inflateInternal(inflater, R.layout.layout_coin_charge_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout.
   */
  public static LayoutCoinChargeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoinChargeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout as the inflate paths, and the result is cast to this type.
    return (LayoutCoinChargeFragmentBinding)bind(component, view, R.layout.layout_coin_charge_fragment);
  }
}
