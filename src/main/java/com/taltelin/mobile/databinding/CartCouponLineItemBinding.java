/*
 * Binds one coupon line item row: two TextViews for the title and the amount, a Guideline, and the
 * ConstraintLayout root, which is also exposed as paymentSummaryLineItem. inflate creates the row
 * and calls bind. bind resolves the amount, the guide and the title by ID in that order, and
 * throws naming the first one that is missing. The three-argument inflate takes a parent so the
 * row gets layout params from it, while attaching stays optional.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class CartCouponLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponAmount;

  /**
   * A Guideline is a layout helper that draws nothing, yet bind still requires it, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline couponLineItemGuide;

  @NonNull
  public final TextView couponLineItemTitle;

  /**
   * Same object as the root view, because the layout root plays this role.
   */
  @NonNull
  public final ConstraintLayout paymentSummaryLineItem;

  private CartCouponLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponAmount, @NonNull Guideline couponLineItemGuide,
      @NonNull TextView couponLineItemTitle,
      @NonNull ConstraintLayout paymentSummaryLineItem) {
    this.rootView = rootView;
    this.couponAmount = couponAmount;
    this.couponLineItemGuide = couponLineItemGuide;
    this.couponLineItemTitle = couponLineItemTitle;
    this.paymentSummaryLineItem = paymentSummaryLineItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCouponLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCouponLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_coupon_line_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. When attachToParent is false, the returned root stays detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCouponLineItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.coupon_amount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.coupon_line_item_guide;
      Guideline couponLineItemGuide = ViewBindings.findChildViewById(rootView, id);
      if (couponLineItemGuide == null) {
        break missingId;
      }

      id = R.id.coupon_line_item_title;
      TextView couponLineItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponLineItemTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root is used directly, so a root of another type throws
      // ClassCastException rather than reaching the missing-ID message.
      ConstraintLayout paymentSummaryLineItem = (ConstraintLayout) rootView;

      return new CartCouponLineItemBinding((ConstraintLayout) rootView, couponAmount,
          couponLineItemGuide, couponLineItemTitle, paymentSummaryLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
