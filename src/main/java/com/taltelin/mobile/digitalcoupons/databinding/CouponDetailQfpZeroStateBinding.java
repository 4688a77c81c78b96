/*
 * Wraps the coupon_detail_qfp_zero_state layout, whose root is a single TextView, and gives
 * callers typed access to it. Both inflate overloads create the view and then hand it to bind,
 * which checks the root and casts it.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponDetailQfpZeroStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView couponDetailEmpty;

  private CouponDetailQfpZeroStateBinding(@NonNull TextView rootView,
      @NonNull TextView couponDetailEmpty) {
    this.rootView = rootView;
    this.couponDetailEmpty = couponDetailEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.coupon_detail_qfp_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so couponDetailEmpty and getRoot() return the same object.
    // A root of any other type throws ClassCastException here.
    TextView couponDetailEmpty = (TextView) rootView;

    return new CouponDetailQfpZeroStateBinding((TextView) rootView, couponDetailEmpty);
  }
}
