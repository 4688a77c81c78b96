/*
 * Binds the refund summary layout, whose LinearLayout root holds a title and three
 * PurchaseSummaryItemView children for subtotal, tax and total. bind looks up those four children
 * by id and reuses the root itself as the container field. It then returns the binding or throws
 * naming the first missing id.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseSummaryItemView;

public final class PurchaseDetailsRefundSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseSummaryItemView purchaseRefundSubtotal;

  @NonNull
  public final PurchaseSummaryItemView purchaseRefundTax;

  @NonNull
  public final PurchaseSummaryItemView purchaseRefundTotal;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout refundSummaryContainer;

  @NonNull
  public final TextView refundSummaryTitle;

  private PurchaseDetailsRefundSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull PurchaseSummaryItemView purchaseRefundSubtotal,
      @NonNull PurchaseSummaryItemView purchaseRefundTax,
      @NonNull PurchaseSummaryItemView purchaseRefundTotal,
      @NonNull LinearLayout refundSummaryContainer, @NonNull TextView refundSummaryTitle) {
    this.rootView = rootView;
    this.purchaseRefundSubtotal = purchaseRefundSubtotal;
    this.purchaseRefundTax = purchaseRefundTax;
    this.purchaseRefundTotal = purchaseRefundTotal;
    this.refundSummaryContainer = refundSummaryContainer;
    this.refundSummaryTitle = refundSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsRefundSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout parameters here. Attaching is done below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_details_refund_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsRefundSummaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order subtotal, tax, total, then title. When more than one is
      // absent, the earliest in that order is the one reported.
      id = R.id.purchase_refund_subtotal;
      PurchaseSummaryItemView purchaseRefundSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRefundSubtotal == null) {
        break missingId;
      }

      id = R.id.purchase_refund_tax;
      PurchaseSummaryItemView purchaseRefundTax = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRefundTax == null) {
        break missingId;
      }

      id = R.id.purchase_refund_total;
      PurchaseSummaryItemView purchaseRefundTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRefundTotal == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root, so this step cannot fail and leaves id
      // unchanged. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout refundSummaryContainer = (LinearLayout) rootView;

      id = R.id.refund_summary_title;
      TextView refundSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundSummaryTitle == null) {
        break missingId;
      }

      // Returned only after all four lookups succeeded.
      return new PurchaseDetailsRefundSummaryBinding((LinearLayout) rootView,
          purchaseRefundSubtotal, purchaseRefundTax, purchaseRefundTotal, refundSummaryContainer,
          refundSummaryTitle);
    }
    // id is the last id that failed, for example refund_summary_title if only the title is absent.
    // It is never the container, since the container has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
