/*
 * Wraps the coupon_shop_all_items layout, whose root is a single KdsStatefulButton, and gives
 * typed access to it. Both inflate overloads end in bind, which null-checks the root and casts it.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.digitalcoupons.R;

public final class CouponShopAllItemsBinding implements ViewBinding {
  @NonNull
  private final KdsStatefulButton rootView;

  @NonNull
  public final KdsStatefulButton couponsShopAllItemsBtn;

  private CouponShopAllItemsBinding(@NonNull KdsStatefulButton rootView,
      @NonNull KdsStatefulButton couponsShopAllItemsBtn) {
    this.rootView = rootView;
    this.couponsShopAllItemsBtn = couponsShopAllItemsBtn;
  }

  @Override
  @NonNull
  public KdsStatefulButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponShopAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponShopAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root layout params. The view is added
    // below when asked, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.coupon_shop_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponShopAllItemsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so couponsShopAllItemsBtn and getRoot() are the same object.
    // Any other root type throws ClassCastException.
    KdsStatefulButton couponsShopAllItemsBtn = (KdsStatefulButton) rootView;

    return new CouponShopAllItemsBinding((KdsStatefulButton) rootView, couponsShopAllItemsBtn);
  }
}
