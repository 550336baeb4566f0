/*
 * Gives typed, final references to the thirteen views with ids in R.layout.activity_member_center.
 * Callers get an instance in one of two ways. An inflate overload creates the view tree, and a
 * bind overload wraps an existing tree whose root came from that layout. Each overload without a
 * component forwards DataBindingUtil's default component to its deprecated counterpart, which
 * calls ViewDataBinding.inflateInternal or bind. The constructor sets the fields once from the
 * views that ActivityMemberCenterBindingImpl finds, so they never change for a given binding.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmedor.xiakan.R;

/**
 * Binding for activity_member_center (member center: the user, VIP goods, the agreement and the pay button).
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivKtjlBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTq;

  /**
   * Parameters arrive in the order the fields are declared, not in layout order.
   * ActivityMemberCenterBindingImpl passes each view already cast to the matching type.
   */
  public ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivBack, ImageView ivHead, ImageView ivKtjlBg, ImageView ivVip, RecyclerView recycler, TextView tvAgreement, TextView tvNext, TextView tvNick, TextView tvTime, TextView tvTip, TextView tvTitle, TextView tvTq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivKtjlBg = ivKtjlBg;
    this.ivVip = ivVip;
    this.recycler = recycler;
    this.tvAgreement = tvAgreement;
    this.tvNext = tvNext;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTq = tvTq;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so the root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_member_center, because the layout id
    // decides which binding class the library returns.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
