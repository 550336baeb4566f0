/*
 * Gives typed access to the two views with ids in the withdrawal results layout, ivBack and
 * tvIKnow, plus static entry points for getting a binding. The inflate overloads build the views
 * from R.layout.activity_withdrawal_results, optionally under a parent. The bind overloads wrap a
 * view tree already inflated from that layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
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

/**
 * Withdrawal result page: back and the acknowledge button.
 */
public abstract class ActivityWithdrawalResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Both views come from ActivityWithdrawalResultsBindingImpl, which finds them by id at slots 1
   * and 2.
   */
  public ActivityWithdrawalResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvIKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvIKnow = tvIKnow;
  }

  @NonNull
  public static ActivityWithdrawalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalResultsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalResultsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_results, null, false, component);
  }

  public static ActivityWithdrawalResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library return the binding class for this layout, and the
    // cast relies on that.
    return (ActivityWithdrawalResultsBinding)bind(component, view, R.layout.activity_withdrawal_results);
  }
}
