/*
 * Declares the wallet layout's binding type: thirteen final view fields set once by the
 * constructor, plus static factories. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones that call inflateInternal with
 * R.layout.layout_wallet_activity; bind does the same for a view that is already inflated. The
 * subclass supplies each view by casting one of its mapped slots, so the field types here have to
 * match the views in that layout.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmedor.xiakan.widget.CustomProgressBar;
import com.hjq.shape.view.ShapeTextView;

import com.dalmedor.xiakan.R;

/**
 * Wallet screen: balance, level progress, the withdraw rules grid and the withdraw button.
 */
public abstract class LayoutWalletActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvJbsy;

  @NonNull
  public final TextView tvJbsyValue;

  @NonNull
  public final TextView tvQbje;

  @NonNull
  public final TextView tvQbjeValue;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvStatus;

  /**
   * App widget type; the subclass casts slot 9 to it, so changing the view in the layout means
   * changing this type as well.
   */
  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Slot 11, cast to RecyclerView by the subclass.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  /**
   * ShapeTextView from the shape library, slot 13.
   */
  @NonNull
  public final ShapeTextView tvNext;

  /**
   * All thirteen fields are assigned once here, and the parameter order matches the subclass's
   * slots 1 to 13 one for one, so inserting a view means renumbering both.
   */
  public LayoutWalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, TextView tvJbsy, TextView tvJbsyValue, TextView tvQbje, TextView tvQbjeValue, TextView tvLv, TextView tvStatus, CustomProgressBar customProgressBar, TextView tvDesc, RecyclerView recycler, TextView tvContent, ShapeTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvJbsy = tvJbsy;
    this.tvJbsyValue = tvJbsyValue;
    this.tvQbje = tvQbje;
    this.tvQbjeValue = tvQbjeValue;
    this.tvLv = tvLv;
    this.tvStatus = tvStatus;
    this.customProgressBar = customProgressBar;
    this.tvDesc = tvDesc;
    this.recycler = recycler;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
  }

  @NonNull
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the new root to root.
    return ViewDataBinding.<LayoutWalletActivityBinding>inflateInternal(inflater, R.layout.layout_wallet_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<LayoutWalletActivityBinding>inflateInternal(inflater, R.layout.layout_wallet_activity, null, false, component);
  }

  public static LayoutWalletActivityBinding bind(@NonNull View view) {
    // Wraps an inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts it to this type.
    return (LayoutWalletActivityBinding)bind(component, view, R.layout.layout_wallet_activity);
  }
}
