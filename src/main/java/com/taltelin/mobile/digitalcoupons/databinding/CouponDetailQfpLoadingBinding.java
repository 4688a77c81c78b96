/*
 * Binds the coupon_detail_qfp_loading layout, whose only view is a ProgressBar used as both root
 * and couponDetailsProgress, so both fields reference one object.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponDetailQfpLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar couponDetailsProgress;

  private CouponDetailQfpLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar couponDetailsProgress) {
    this.rootView = rootView;
    this.couponDetailsProgress = couponDetailsProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without LayoutParams from its
    // layout_ attributes until added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_detail_qfp_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding bind(@NonNull View rootView) {
    // Rejects null up front, since casting null to ProgressBar would succeed and produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a ProgressBar.
    ProgressBar couponDetailsProgress = (ProgressBar) rootView;

    return new CouponDetailQfpLoadingBinding((ProgressBar) rootView, couponDetailsProgress);
  }
}
