/*
 * Declares the five views this layout's binding exposes and the static factories that build it.
 * Every bind and inflate overload ends in a deprecated one that passes the same layout id to the
 * base class. When the caller gives no component, DataBindingUtil's default component is filled
 * in.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLayoutLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ShapeButton btnDel;

  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views the subclass found; the argument order here is the order in which the
   * subclass's casts must be listed.
   */
  public FragmentLayoutLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, ShapeButton btnDel, CheckBox isCheckBox, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnDel = btnDel;
    this.isCheckBox = isCheckBox;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLayoutLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLayoutLikeBinding)bind(component, view, 2131427416);
  }

  /**
   * Inflates without a parent, through the component overload below.
   */
  @NonNull
  public static FragmentLayoutLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base call returns a ViewDataBinding, which is narrowed here to this type so callers can
    // reach the view fields.
    return (FragmentLayoutLikeBinding)inflateInternal(inflater, 2131427416, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLayoutLikeBinding)inflateInternal(inflater, 2131427416, null, false, component);
  }
}
