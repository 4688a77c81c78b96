/*
 * View binding for the coupon action layout, whose root is a single KdsStatefulButton with no
 * child views.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.product.view.R;

public final class CouponActionBinding implements ViewBinding {
  @NonNull
  private final KdsStatefulButton rootView;

  /**
   * Holds the same view as rootView; both are set from the one root in bind.
   */
  @NonNull
  public final KdsStatefulButton couponActionButton;

  private CouponActionBinding(@NonNull KdsStatefulButton rootView,
      @NonNull KdsStatefulButton couponActionButton) {
    this.rootView = rootView;
    this.couponActionButton = couponActionButton;
  }

  @Override
  @NonNull
  public KdsStatefulButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.coupon_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponActionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so couponActionButton and getRoot return the same object. No id
    // lookup is done, and a root of another type throws ClassCastException on this cast.
    KdsStatefulButton couponActionButton = (KdsStatefulButton) rootView;
    return new CouponActionBinding((KdsStatefulButton) rootView, couponActionButton);
  }
}
