/*
 * Declares the hot list header's binding type, which has no view fields of its own and passes only
 * the root and field count to ViewDataBinding. Its inflate overloads send one layout id constant
 * to inflateInternal and bind sends it to the base class's bind; where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in before forwarding.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the hot list's header; no view of it is read, so it holds only the root.
 */
public abstract class ViewHotListHeaderBinding extends ViewDataBinding {

  /**
   * Passes straight through to the base constructor; nothing else is stored.
   */
  public ViewHotListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHotListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHotListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the new root to root.
    return ViewDataBinding.<ViewHotListHeaderBinding>inflateInternal(inflater, 2131427800, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHotListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHotListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<ViewHotListHeaderBinding>inflateInternal(inflater, 2131427800, null, false, component);
  }

  public static ViewHotListHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHotListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts it to this type.
    return (ViewHotListHeaderBinding)bind(component, view, 2131427800);
  }
}
