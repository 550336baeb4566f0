/*
 * Holds typed references to the main layout's views and offers two ways to get a binding. The
 * inflate overloads create the views from R.layout.activity_main, and the bind overloads attach a
 * binding to a view tree that already exists. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding's
 * inflateInternal or bind with the layout id. ActivityMainBindingImpl fills every field once
 * through the constructor. The fields are final, so a binding never points at other views later.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmedor.xiakan.R;

/**
 * Main screen: the fragment container and the bottom bar's four tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  /**
   * Stores each view passed in. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields, and ActivityMainBindingImpl passes zero.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView ivBenefit, ImageView ivCity, ImageView ivHome, ImageView ivMine,
      LinearLayout linear, LinearLayout linear1, LinearLayout linear2, LinearLayout linear3,
      LinearLayout llMain, RelativeLayout relRoot, TextView tvBenefit, TextView tvCity,
      TextView tvHome, TextView tvMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivBenefit = ivBenefit;
    this.ivCity = ivCity;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.llMain = llMain;
    this.relRoot = relRoot;
    this.tvBenefit = tvBenefit;
    this.tvCity = tvCity;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_main. The layout id passed on tells
   * the library which binding to build for it.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
