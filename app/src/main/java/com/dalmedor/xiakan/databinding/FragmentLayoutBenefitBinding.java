/*
 * Holds typed references to thirty views of the fragment_layout_benefit layout, along with static
 * factories that inflate or bind that layout. A subclass passes every view to the constructor,
 * which stores each one in a public final field. The overloads without a component add
 * DataBindingUtil's default component and forward to deprecated ones. Those call the
 * ViewDataBinding base with R.layout.fragment_layout_benefit and cast the result to this class.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.dalmedor.xiakan.R;

public abstract class FragmentLayoutBenefitBinding extends ViewDataBinding {
  /**
   * Despite its name, this field holds a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraint;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final ShapeConstraintLayout constraintSignIn;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * recSignIn and recTask are separate lists, each needing its own layout manager and adapter
   * before it shows items.
   */
  @NonNull
  public final RecyclerView recSignIn;

  @NonNull
  public final RecyclerView recTask;

  @NonNull
  public final ShapeConstraintLayout shapConstraint;

  @NonNull
  public final TextView tvCoinNumber;

  /**
   * tvDay, tvNum and tvSignTask are AppCompatTextView, unlike the plain TextView or ShapeTextView
   * text fields around them.
   */
  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final TextView tvJbsy;

  @NonNull
  public final TextView tvJbsyValue;

  @NonNull
  public final TextView tvJinb;

  @NonNull
  public final TextView tvMoneyNumber;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final ShapeTextView tvQb;

  @NonNull
  public final TextView tvQbje;

  @NonNull
  public final TextView tvQbjeValue;

  @NonNull
  public final ShapeTextView tvQdljb;

  @NonNull
  public final ShapeTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignTask;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvTx;

  @NonNull
  public final ShapeTextView tvTx1;

  /**
   * The field's name is view and its type is ShapeView.
   */
  @NonNull
  public final ShapeView view;

  /**
   * Takes the thirty views in the order of their field names, and a subclass must pass them in
   * exactly that order. Many share the TextView or ShapeTextView type, so a swapped argument still
   * compiles and puts a view in the wrong field.
   */
  public FragmentLayoutBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraint, ConstraintLayout constraintInfo,
      ShapeConstraintLayout constraintSignIn, AppCompatImageView ivBg, ImageView ivCover,
      ImageView ivReceive, ImageView ivRedPackage, NestedScrollView nestedScrollView,
      RecyclerView recSignIn, RecyclerView recTask, ShapeConstraintLayout shapConstraint,
      TextView tvCoinNumber, AppCompatTextView tvDay, ShapeTextView tvDescribe, TextView tvJbsy,
      TextView tvJbsyValue, TextView tvJinb, TextView tvMoneyNumber, AppCompatTextView tvNum,
      ShapeTextView tvQb, TextView tvQbje, TextView tvQbjeValue, ShapeTextView tvQdljb,
      ShapeTextView tvSignIn, AppCompatTextView tvSignTask, TextView tvStatus, TextView tvTitle,
      ShapeTextView tvTx, ShapeTextView tvTx1, ShapeView view) {
    // The local field count goes to the base unchanged; it sizes the base's tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.constraintInfo = constraintInfo;
    this.constraintSignIn = constraintSignIn;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivReceive = ivReceive;
    this.ivRedPackage = ivRedPackage;
    this.nestedScrollView = nestedScrollView;
    this.recSignIn = recSignIn;
    this.recTask = recTask;
    this.shapConstraint = shapConstraint;
    this.tvCoinNumber = tvCoinNumber;
    this.tvDay = tvDay;
    this.tvDescribe = tvDescribe;
    this.tvJbsy = tvJbsy;
    this.tvJbsyValue = tvJbsyValue;
    this.tvJinb = tvJinb;
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvNum = tvNum;
    this.tvQb = tvQb;
    this.tvQbje = tvQbje;
    this.tvQbjeValue = tvQbjeValue;
    this.tvQdljb = tvQdljb;
    this.tvSignIn = tvSignIn;
    this.tvSignTask = tvSignTask;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTx = tvTx;
    this.tvTx1 = tvTx1;
    this.view = view;
  }

  /**
   * Expects the root of a fragment_layout_benefit view; the base resolves the binding through that
   * layout id.
   */
  public static FragmentLayoutBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attachAttachment choice with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLayoutBenefitBinding)bind(component, view, R.layout.fragment_layout_benefit);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because R.layout.fragment_layout_benefit selects this binding type in the
    // base.
    return (FragmentLayoutBenefitBinding)inflateInternal(inflater, R.layout.fragment_layout_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no parent layout parameters.
    return (FragmentLayoutBenefitBinding)inflateInternal(inflater, R.layout.fragment_layout_benefit, null, false, component);
  }
}
