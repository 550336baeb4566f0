/*
 * Exposes the single RecyclerView of the fragment_income_record layout, plus the bind and inflate
 * factories that build this binding for it. The non-deprecated overloads add DataBindingUtil's
 * default component. The deprecated ones call the ViewDataBinding base with
 * R.layout.fragment_income_record and cast the result to this class.
 */
package com.dalmedor.xiakan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmedor.xiakan.R;

public abstract class FragmentIncomeRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the one view a subclass passes in; it is never reassigned.
   */
  public FragmentIncomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Expects a view inflated from fragment_income_record, because the base binds by that layout id.
   */
  public static FragmentIncomeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIncomeRecordBinding)bind(component, view, R.layout.fragment_income_record);
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIncomeRecordBinding)inflateInternal(inflater, R.layout.fragment_income_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, giving a detached root.
    return (FragmentIncomeRecordBinding)inflateInternal(inflater, R.layout.fragment_income_record, null, false, component);
  }
}
