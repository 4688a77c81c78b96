/*
 * Wraps the activity_payment_managment layout, whose root is a CoordinatorLayout, and exposes only
 * that typed root. Both inflate overloads end in bind, which checks the view for null and casts
 * it, so no child lookups take place here.
 */
package com.taltelin.mobile.payments.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.payments.impl.R;

public final class ActivityPaymentManagmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityPaymentManagmentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the code below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_payment_managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentManagmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a CoordinatorLayout throws ClassCastException here.
    return new ActivityPaymentManagmentBinding((CoordinatorLayout) rootView);
  }
}
