/*
 * Binds the coupon card layout R.layout.price_summary_coupon. inflate creates it and calls bind,
 * which finds one text view and two image views by ID and keeps them, with the root, in final
 * fields. The root is exposed twice, through getRoot and as couponsCard.
 * PriceSummaryV2ViewHolderBinding reuses bind on a child of its own layout, so the view it passes
 * must also be a CardView with these children.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class PriceSummaryCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView appliedCoupons;

  /**
   * Same object as rootView. It has no ID lookup of its own, so it never causes a missing-view
   * error.
   */
  @NonNull
  public final CardView couponsCard;

  @NonNull
  public final TextView couponsHeader;

  @NonNull
  public final ImageView couponsIcon;

  @NonNull
  public final ImageView ctaArrow;

  private PriceSummaryCouponBinding(@NonNull CardView rootView, @NonNull TextView appliedCoupons,
      @NonNull CardView couponsCard, @NonNull TextView couponsHeader,
      @NonNull ImageView couponsIcon, @NonNull ImageView ctaArrow) {
    this.rootView = rootView;
    this.appliedCoupons = appliedCoupons;
    this.couponsCard = couponsCard;
    this.couponsHeader = couponsHeader;
    this.couponsIcon = couponsIcon;
    this.ctaArrow = ctaArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSummaryCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. attachToParent is applied by addView so that bind
    // always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.price_summary_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSummaryCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appliedCoupons;
      TextView appliedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (appliedCoupons == null) {
        break missingId;
      }

      // The cast comes after the appliedCoupons lookup, so a missing appliedCoupons is reported
      // first. Otherwise a root that is not a CardView fails here with ClassCastException.
      CardView couponsCard = (CardView) rootView;

      id = R.id.couponsHeader;
      TextView couponsHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponsHeader == null) {
        break missingId;
      }

      id = R.id.couponsIcon;
      ImageView couponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponsIcon == null) {
        break missingId;
      }

      id = R.id.cta_arrow;
      ImageView ctaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ctaArrow == null) {
        break missingId;
      }

      return new PriceSummaryCouponBinding((CardView) rootView, appliedCoupons, couponsCard,
          couponsHeader, couponsIcon, ctaArrow);
    }
    // Reached only through a break. id still holds the ID that returned null, for example
    // R.id.couponsIcon when the header was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
