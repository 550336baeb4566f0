/*
 * Keeps six view references of the dialog_open_box layout, from the top ImageView to the close and
 * next ShapeTextView buttons, as final fields set once by the constructor. The static inflate
 * overloads build a binding from the layout, and the bind overloads attach one to an already
 * inflated view. Each form without a component argument supplies DataBindingUtil's default
 * component before delegating.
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

import com.dalmedor.xiakan.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * The open-box pop-up: top icon, title, number and the next and close buttons.
 */
public abstract class DialogOpenBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ShapeConstraintLayout shapConstraint;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments go to the fields in order, so a subclass must pass the views in exactly this order.
   * Two pairs share a type (two ShapeTextView, two TextView), so a swap would still compile.
   */
  public DialogOpenBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopIcon, ShapeConstraintLayout shapConstraint, ShapeTextView tvClose,
      ShapeTextView tvNext, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopIcon = ivTopIcon;
    this.shapConstraint = shapConstraint;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_open_box through ViewDataBinding, which builds the concrete binding
    // and fills these fields from the inflated tree.
    return ViewDataBinding.<DialogOpenBoxBinding>inflateInternal(inflater, R.layout.dialog_open_box, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view; the caller must add it to a
    // parent or window.
    return ViewDataBinding.<DialogOpenBoxBinding>inflateInternal(inflater, R.layout.dialog_open_box, null, false, component);
  }

  public static DialogOpenBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenBoxBinding)bind(component, view, R.layout.dialog_open_box);
  }
}
