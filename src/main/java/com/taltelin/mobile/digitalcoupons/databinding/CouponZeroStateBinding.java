/*
 * Binds the coupon_zero_state layout, a LinearLayout root holding an ImageView and a TextView,
 * into typed fields. inflate creates the view, optionally adds it to a parent, and calls bind.
 * bind finds both children by id and throws NullPointerException with the missing child's resource
 * name if either is absent.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponZeroStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponsListEmptyImage;

  @NonNull
  public final TextView couponsListEmptyText;

  private CouponZeroStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponsListEmptyImage, @NonNull TextView couponsListEmptyText) {
    this.rootView = rootView;
    this.couponsListEmptyImage = couponsListEmptyImage;
    this.couponsListEmptyText = couponsListEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params. Attaching happens
    // separately, so the view passed to bind is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.coupon_zero_state, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponZeroStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image first, then text, and id always holds the one being searched. If both are
    // missing, the break comes at the image and the message names coupons_list_empty_image.
    missingId: {
      id = R.id.coupons_list_empty_image;
      ImageView couponsListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (couponsListEmptyImage == null) {
        break missingId;
      }

      id = R.id.coupons_list_empty_text;
      TextView couponsListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (couponsListEmptyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A different root type
      // throws ClassCastException here.
      return new CouponZeroStateBinding((LinearLayout) rootView, couponsListEmptyImage,
          couponsListEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
