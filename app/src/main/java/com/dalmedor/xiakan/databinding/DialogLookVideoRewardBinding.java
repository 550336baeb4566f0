/*
 * Inflates or attaches R.layout.dialog_look_video_reward and returns the result as a binding of
 * this abstract type. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin calls ViewDataBinding's
 * inflateInternal or bind with the layout resource and casts the result.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

/**
 * The reward pop-up after an ad; its views are read through findViewById, so the binding holds none.
 */
public abstract class DialogLookVideoRewardBinding extends ViewDataBinding {
  public DialogLookVideoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLookVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, which resolves the root element's layout_ attributes when
    // root is non-null, and adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<DialogLookVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_look_video_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLookVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and its own layout_
    // attributes have no parent to become params, so the caller must place it.
    return ViewDataBinding.<DialogLookVideoRewardBinding>inflateInternal(inflater, R.layout.dialog_look_video_reward, null, false, component);
  }

  public static DialogLookVideoRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookVideoRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view; the result is
    // then cast to this type.
    return (DialogLookVideoRewardBinding)bind(component, view, R.layout.dialog_look_video_reward);
  }
}
