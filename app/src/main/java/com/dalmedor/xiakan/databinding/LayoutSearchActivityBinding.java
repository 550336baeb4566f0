/*
 * Holds typed references to the views of R.layout.layout_search_activity: a search title bar with
 * an EditText, a TagFlowLayout, three RecyclerViews, a no-data container and several image and
 * text views. The abstract constructor stores the views that a concrete subclass pulls from its
 * bindings array. The static factories without a component default to DataBindingUtil's component.
 * The component-taking overloads call ViewDataBinding.inflateInternal or bind with this layout id
 * and cast the result.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.dalmedor.xiakan.R;

public abstract class LayoutSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout constraintLayoutTitle;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * This Group changes the visibility of every view it references whenever its own visibility is
   * set.
   */
  @NonNull
  public final Group hisLayout;

  /**
   * This field is a ConstraintLayout, while hotrecyclerview, which differs only in letter case, is
   * the RecyclerView. Code must pick the right one by exact spelling.
   */
  @NonNull
  public final ConstraintLayout hotRecyclerview;

  @NonNull
  public final RecyclerView hotrecyclerview;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is one of three RecyclerViews, alongside hotrecyclerview and serchRecyclerview. Each
   * needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView likeRecyclerview;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchNoData;

  @NonNull
  public final RecyclerView serchRecyclerview;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Despite sharing a prefix with the text fields, this one is an ImageView.
   */
  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvHot;

  /**
   * The concrete subclass must pass these twenty views in exactly this order, along with the local
   * field count. Two parameters with the same type next to each other, such as tv2 and tv3, swap
   * silently if the order is wrong.
   */
  public LayoutSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout constraintLayoutTitle, EditText editContent,
      TagFlowLayout flowLayout, Group hisLayout, ConstraintLayout hotRecyclerview,
      RecyclerView hotrecyclerview, ImageView imgDelete, ImageView imgVideo, ImageView ivBack,
      ImageView ivSearch, RecyclerView likeRecyclerview, ConstraintLayout searchLayout,
      ConstraintLayout searchNoData, RecyclerView serchRecyclerview, TextView tv2, TextView tv3,
      ImageView tvBg, TextView tvCancel, TextView tvH, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.editContent = editContent;
    this.flowLayout = flowLayout;
    this.hisLayout = hisLayout;
    this.hotRecyclerview = hotRecyclerview;
    this.hotrecyclerview = hotrecyclerview;
    this.imgDelete = imgDelete;
    this.imgVideo = imgVideo;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.likeRecyclerview = likeRecyclerview;
    this.searchLayout = searchLayout;
    this.searchNoData = searchNoData;
    this.serchRecyclerview = serchRecyclerview;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBg = tvBg;
    this.tvCancel = tvCancel;
    this.tvH = tvH;
    this.tvHot = tvHot;
  }

  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here. root supplies layout params and receives the view only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the returned root view still has to be placed into
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through the given component and returns its binding.
    return ViewDataBinding.<LayoutSearchActivityBinding>inflateInternal(inflater, R.layout.layout_search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutSearchActivityBinding>inflateInternal(inflater, R.layout.layout_search_activity, null, false, component);
  }

  @Deprecated
  public static LayoutSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast to this class. It is built for the search layout id passed
    // here.
    return (LayoutSearchActivityBinding)bind(component, view, R.layout.layout_search_activity);
  }
}
