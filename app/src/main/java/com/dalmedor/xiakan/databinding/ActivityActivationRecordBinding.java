/*
 * Typed holder for the nine views of the activation record layout, plus static factories that
 * inflate the layout or bind a view already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_activation_record, and the
 * concrete binding they return fills these fields through the constructor.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalmedor.xiakan.R;

/**
 * Binding for activity_activation_record (activation records: the user and the paged VIP log).
 */
public abstract class ActivityActivationRecordBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, set once in the constructor from a view the subclass found
   * in the inflated tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so the subclass must
   * pass each view in its matching position.
   */
  public ActivityActivationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHead, ImageView ivVip, RecyclerView recycler, SmartRefreshLayout refreshLayout, TextView tvNick, TextView tvTime, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component. With no parent given, the inflated root gets no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationRecordBinding>inflateInternal(inflater, R.layout.activity_activation_record, null, false, component);
  }

  @NonNull
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root is only
    // used to build its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationRecordBinding>inflateInternal(inflater, R.layout.activity_activation_record, root, attachToRoot, component);
  }

  public static ActivityActivationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the app's mapper and casts it; the view is
    // expected to be the root of an inflated activity_activation_record.
    return (ActivityActivationRecordBinding)bind(component, view, R.layout.activity_activation_record);
  }
}
