/*
 * Binds the payment summary card layout, whose MaterialCardView root is exposed both as the root
 * and as cardWrapper. Each inflate overload inflates rx_delivery_review_payment_summary_card and
 * passes the root to bind. bind checks the root's type first, then resolves eight required
 * children by id in a fixed order, stopping at the first absent one. The resulting holder gives
 * callers the fee, prescription cost and estimated total views plus their title labels, a divider
 * and a header, all fixed for the life of the instance. The summary fragment binding calls bind on
 * its included card view, so that view must satisfy the same rules.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryReviewPaymentSummaryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardWrapper is the same object as rootView, not a child; the layout's root carries the
   * card_wrapper id, so it is reached through the root cast rather than a lookup.
   */
  @NonNull
  public final MaterialCardView cardWrapper;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryFeeTitle;

  @NonNull
  public final View divider;

  /**
   * estimatedTotal is a KdsPrice, unlike the fee and cost fields, which are plain TextViews.
   */
  @NonNull
  public final KdsPrice estimatedTotal;

  @NonNull
  public final TextView estimatedTotalTitle;

  @NonNull
  public final TextView paymentSummaryHeader;

  @NonNull
  public final TextView prescriptionCost;

  @NonNull
  public final TextView prescriptionCostTitle;

  /**
   * The constructor only stores references; all checking is done in bind beforehand.
   */
  private RxDeliveryReviewPaymentSummaryCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardWrapper, @NonNull TextView deliveryFee,
      @NonNull TextView deliveryFeeTitle, @NonNull View divider,
      @NonNull KdsPrice estimatedTotal, @NonNull TextView estimatedTotalTitle,
      @NonNull TextView paymentSummaryHeader, @NonNull TextView prescriptionCost,
      @NonNull TextView prescriptionCostTitle) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeTitle = deliveryFeeTitle;
    this.divider = divider;
    this.estimatedTotal = estimatedTotal;
    this.estimatedTotalTitle = estimatedTotalTitle;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.prescriptionCost = prescriptionCost;
    this.prescriptionCostTitle = prescriptionCostTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryReviewPaymentSummaryCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout params, so the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryReviewPaymentSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root, not the parent, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.rx_delivery_review_payment_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryReviewPaymentSummaryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child id is present.
      MaterialCardView cardWrapper = (MaterialCardView) rootView;

      id = R.id.delivery_fee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.delivery_fee_title;
      TextView deliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a bare View, so any view type carrying that id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.estimated_total;
      KdsPrice estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.estimated_total_title;
      TextView estimatedTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalTitle == null) {
        break missingId;
      }

      id = R.id.payment_summary_header;
      TextView paymentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryHeader == null) {
        break missingId;
      }

      id = R.id.prescription_cost;
      TextView prescriptionCost = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCost == null) {
        break missingId;
      }

      id = R.id.prescription_cost_title;
      TextView prescriptionCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCostTitle == null) {
        break missingId;
      }

      // rootView and cardWrapper receive the same reference, so changes made through either field
      // act on one view.
      return new RxDeliveryReviewPaymentSummaryCardBinding((MaterialCardView) rootView, cardWrapper,
          deliveryFee, deliveryFeeTitle, divider, estimatedTotal, estimatedTotalTitle,
          paymentSummaryHeader, prescriptionCost, prescriptionCostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with delivery_fee present but delivery_fee_title absent, id holds
    // R.id.delivery_fee_title when the break happens, and that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
