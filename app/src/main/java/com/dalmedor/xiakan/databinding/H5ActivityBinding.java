/*
 * Exposes the four views of the web page layout, with static factories that inflate that layout or
 * bind an existing tree to it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). H5ActivityBindingImpl supplies the views to the
 * constructor.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

/**
 * Binding for the web page: a title bar (back and title) over the container the WebView is added to.
 */
public abstract class H5ActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as FrameLayout, so it offers no WebView methods; pages are shown by a view added as its
   * child.
   */
  @NonNull
  public final FrameLayout webView;

  /**
   * Arguments follow field order. H5ActivityBindingImpl fills them from slots 2, 1, 3 and 4 of its
   * bindings array.
   */
  public H5ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle, FrameLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Inflates detached, with no parent to apply the root's layout params.
   */
  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<H5ActivityBinding>inflateInternal(inflater, 2131427424, null, false, component);
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root supplies only layout
   * params.
   */
  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<H5ActivityBinding>inflateInternal(inflater, 2131427424, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static H5ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static H5ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Must use the same layout id as both inflateInternal calls, since the result is cast to this
    // type.
    return (H5ActivityBinding)bind(component, view, 2131427424);
  }
}
