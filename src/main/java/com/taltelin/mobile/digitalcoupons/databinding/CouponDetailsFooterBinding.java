/*
 * Binds the coupon_details_footer layout, a LinearLayout root holding a CardView and a
 * CouponActionsView, into typed fields. Both inflate overloads create the view, optionally add it
 * to a parent and then call bind. bind looks up each child by id and, if either one is absent,
 * throws NullPointerException naming that id's resource.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.digitalcoupons.R;

public final class CouponDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView couponActionsFooterCard;

  @NonNull
  public final CouponActionsView couponActionsView;

  private CouponDetailsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView couponActionsFooterCard, @NonNull CouponActionsView couponActionsView) {
    this.rootView = rootView;
    this.couponActionsFooterCard = couponActionsFooterCard;
    this.couponActionsView = couponActionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. The returned view is then always the layout's own root.
    View root = inflater.inflate(R.layout.coupon_details_footer, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailsFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id holding the
    // first view not found, checked in the order card, then actions view.
    missingId: {
      id = R.id.coupon_actions_footer_card;
      CardView couponActionsFooterCard = ViewBindings.findChildViewById(rootView, id);
      if (couponActionsFooterCard == null) {
        break missingId;
      }

      id = R.id.coupon_actions_view;
      CouponActionsView couponActionsView = ViewBindings.findChildViewById(rootView, id);
      if (couponActionsView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new CouponDetailsFooterBinding((LinearLayout) rootView, couponActionsFooterCard,
          couponActionsView);
    }
    // getResourceName turns the integer id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
