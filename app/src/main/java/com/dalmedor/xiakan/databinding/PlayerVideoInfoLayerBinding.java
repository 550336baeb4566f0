/*
 * Declares the info layer's binding type: eleven final view fields (three images, three
 * containers, five text views) assigned once in the constructor, plus static factories. The
 * inflate overloads pass one layout id constant to inflateInternal and bind passes it to the base
 * class's bind; where no component is given, DataBindingUtil.getDefaultComponent() is filled in
 * before forwarding. The subclass supplies each view by casting a mapped slot, so these types must
 * match the layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base binding of the feed page info layer: each public field is a view of that layout.
 */
public abstract class PlayerVideoInfoLayerBinding extends ViewDataBinding {
  /**
   * Image views take slots 1 to 3 in the subclass, in field order.
   */
  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZan;

  /**
   * LinearLayout views take slots 4 to 6.
   */
  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linZan;

  /**
   * Text views take slots 7 to 11.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCount;

  /**
   * Eleven fields set once; the subclass passes slots 1 to 11 in this same order, so inserting a
   * view means renumbering both places.
   */
  public PlayerVideoInfoLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLike, ImageView imgShare, ImageView imgZan, LinearLayout linLike, LinearLayout linShare, LinearLayout linZan, TextView tvCount, TextView tvLikeCount, TextView tvShareCount, TextView tvTitle, TextView tvZanCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.linLike = linLike;
    this.linShare = linShare;
    this.linZan = linZan;
    this.tvCount = tvCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvZanCount = tvZanCount;
  }

  @NonNull
  public static PlayerVideoInfoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerVideoInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<PlayerVideoInfoLayerBinding>inflateInternal(inflater, 2131427737, null, false, component);
  }

  @NonNull
  public static PlayerVideoInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerVideoInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the new root to root.
    return ViewDataBinding.<PlayerVideoInfoLayerBinding>inflateInternal(inflater, 2131427737, root, attachToRoot, component);
  }

  public static PlayerVideoInfoLayerBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerVideoInfoLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts it to this type.
    return (PlayerVideoInfoLayerBinding)bind(component, view, 2131427737);
  }
}
