/*
 * Turns the product_card_coupon_scan_bag_go layout into a holder of typed fields, so callers reach
 * each widget through a final field instead of repeated id lookups. Both inflate overloads end in
 * bind. bind resolves each required child by id below the root and passes the results to the
 * private constructor in a fixed order. The root must be a ConstraintLayout, and it is exposed
 * twice, through getRoot and through productCardCouponContainer. If any child is absent, bind
 * throws a NullPointerException naming the first id it failed to find, so a returned object always
 * has every field filled.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.product.view.components.coupon.list.view.CouponActionView;

public final class ProductCardCouponScanBagGoBinding implements ViewBinding {
  /**
   * This is the same instance as productCardCouponContainer, and getRoot hands it out as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgCouponTitle;

  @NonNull
  public final View couponDivider;

  @NonNull
  public final TextView couponExpiryDate;

  @NonNull
  public final TextView couponFilterTags;

  @NonNull
  public final TextView couponRequirementDescription;

  @NonNull
  public final TextView couponShortDescription;

  @NonNull
  public final TextView couponTitle;

  /**
   * Constraint helpers such as this Barrier and the Guidelines below are required like any other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier filterTagExpiryDateBarrier;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgCouponClipped;

  @NonNull
  public final ImageView imgScissors;

  @NonNull
  public final Placeholder placeholder;

  /**
   * This is not a separate child: bind fills it by casting the root, so it is the very object held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout productCardCouponContainer;

  @NonNull
  public final CouponActionView productCardCouponCta;

  @NonNull
  public final KdsMessage productCardErrorMessageLabel;

  @NonNull
  public final KdsMessage specialCouponProductCardMessageLabel;

  @NonNull
  public final TextView viewMore;

  /**
   * Only bind calls this private constructor. Many parameters share a type, so the argument order
   * in bind must match this list, or a view would be wired to the wrong field without any compile
   * error.
   */
  private ProductCardCouponScanBagGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgCouponTitle, @NonNull View couponDivider,
      @NonNull TextView couponExpiryDate, @NonNull TextView couponFilterTags,
      @NonNull TextView couponRequirementDescription, @NonNull TextView couponShortDescription,
      @NonNull TextView couponTitle, @NonNull Barrier filterTagExpiryDateBarrier,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgCouponClipped,
      @NonNull ImageView imgScissors, @NonNull Placeholder placeholder,
      @NonNull ConstraintLayout productCardCouponContainer,
      @NonNull CouponActionView productCardCouponCta,
      @NonNull KdsMessage productCardErrorMessageLabel,
      @NonNull KdsMessage specialCouponProductCardMessageLabel, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.bgCouponTitle = bgCouponTitle;
    this.couponDivider = couponDivider;
    this.couponExpiryDate = couponExpiryDate;
    this.couponFilterTags = couponFilterTags;
    this.couponRequirementDescription = couponRequirementDescription;
    this.couponShortDescription = couponShortDescription;
    this.couponTitle = couponTitle;
    this.filterTagExpiryDateBarrier = filterTagExpiryDateBarrier;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgCouponClipped = imgCouponClipped;
    this.imgScissors = imgScissors;
    this.placeholder = placeholder;
    this.productCardCouponContainer = productCardCouponContainer;
    this.productCardCouponCta = productCardCouponCta;
    this.productCardErrorMessageLabel = productCardErrorMessageLabel;
    this.specialCouponProductCardMessageLabel = specialCouponProductCardMessageLabel;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ProductCardCouponScanBagGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only to supply layout parameters, and the inflater is always
   * told not to attach; attaching, when requested, happens afterwards through addView. With
   * attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ProductCardCouponScanBagGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_coupon_scan_bag_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the returned binding wraps the same root whether or
    // not it was added.
    return bind(root);
  }

  @NonNull
  public static ProductCardCouponScanBagGoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // Each step sets id before its lookup, which is what lets the code after the block report the
    // right view; if those two lines were swapped, the message would name the previous id.
    missingId: {
      id = R.id.bgCouponTitle;
      // findChildViewById returns null when no matching view exists, and that null is what
      // triggers the break.
      LinearLayout bgCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgCouponTitle == null) {
        break missingId;
      }

      id = R.id.couponDivider;
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      id = R.id.couponExpiryDate;
      TextView couponExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (couponExpiryDate == null) {
        break missingId;
      }

      id = R.id.couponFilterTags;
      TextView couponFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (couponFilterTags == null) {
        break missingId;
      }

      id = R.id.couponRequirementDescription;
      TextView couponRequirementDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponRequirementDescription == null) {
        break missingId;
      }

      id = R.id.couponShortDescription;
      TextView couponShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponShortDescription == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.filterTagExpiryDateBarrier;
      Barrier filterTagExpiryDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (filterTagExpiryDateBarrier == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgCouponClipped;
      ImageView imgCouponClipped = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponClipped == null) {
        break missingId;
      }

      id = R.id.imgScissors;
      ImageView imgScissors = ViewBindings.findChildViewById(rootView, id);
      if (imgScissors == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // This is not a lookup but a cast of the root, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException before the remaining children are searched.
      ConstraintLayout productCardCouponContainer = (ConstraintLayout) rootView;

      id = R.id.product_card_coupon_cta;
      CouponActionView productCardCouponCta = ViewBindings.findChildViewById(rootView, id);
      if (productCardCouponCta == null) {
        break missingId;
      }

      id = R.id.product_card_error_message_label;
      KdsMessage productCardErrorMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (productCardErrorMessageLabel == null) {
        break missingId;
      }

      id = R.id.special_coupon_product_card_message_label;
      KdsMessage specialCouponProductCardMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialCouponProductCardMessageLabel == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView parameter, giving the same instance as productCardCouponContainer.
      return new ProductCardCouponScanBagGoBinding((ConstraintLayout) rootView, bgCouponTitle,
          couponDivider, couponExpiryDate, couponFilterTags, couponRequirementDescription,
          couponShortDescription, couponTitle, filterTagExpiryDateBarrier, guidelineBottom,
          guidelineCenter, guidelineLeft, guidelineRight, guidelineTop, imgCouponClipped,
          imgScissors, placeholder, productCardCouponContainer, productCardCouponCta,
          productCardErrorMessageLabel, specialCouponProductCardMessageLabel, viewMore);
    }
    // Example: if couponExpiryDate is missing, the checks for bgCouponTitle and couponDivider
    // pass, id equals R.id.couponExpiryDate at the break, and getResourceName yields a name ending
    // in id/couponExpiryDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a custom type, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
