/*
 * Binds the digital receipt card layout, exposing nine children under a CardView root: seven text
 * views, one image view and a SuperScriptPrice. Every creation path, whether inflate or a direct
 * bind, ends in bind. bind walks the ids in a fixed order and constructs the binding only after
 * all nine are found; otherwise it throws, naming the first absent id. An instance keeps just
 * these view references.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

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

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

public final class DigitalReceiptCardBinding implements ViewBinding {
  /**
   * bind supplies this by casting its argument to CardView, so the layout root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView paymentCard;

  @NonNull
  public final ImageView paymentLogo;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView prescriptionsCount;

  @NonNull
  public final TextView prescriptionsCountLabel;

  @NonNull
  public final TextView receiptDate;

  /**
   * Resolved last in bind, so a layout missing it fails only after the eight earlier lookups
   * succeed.
   */
  @NonNull
  public final SuperScriptPrice receiptTotal;

  private DigitalReceiptCardBinding(@NonNull CardView rootView, @NonNull TextView costLabel,
      @NonNull TextView orderType, @NonNull TextView paymentCard, @NonNull ImageView paymentLogo,
      @NonNull TextView pharmacyName, @NonNull TextView prescriptionsCount,
      @NonNull TextView prescriptionsCountLabel, @NonNull TextView receiptDate,
      @NonNull SuperScriptPrice receiptTotal) {
    this.rootView = rootView;
    this.costLabel = costLabel;
    this.orderType = orderType;
    this.paymentCard = paymentCard;
    this.paymentLogo = paymentLogo;
    this.pharmacyName = pharmacyName;
    this.prescriptionsCount = prescriptionsCount;
    this.prescriptionsCountLabel = prescriptionsCountLabel;
    this.receiptDate = receiptDate;
    this.receiptTotal = receiptTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalReceiptCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalReceiptCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so the root carries parent's
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.digital_receipt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalReceiptCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so after a break id is exactly the id that returned
    // null. With receipt_date and receipt_total both absent, the message cites receipt_date only.
    missingId: {
      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.payment_card;
      TextView paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.prescriptions_count;
      TextView prescriptionsCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionsCount == null) {
        break missingId;
      }

      id = R.id.prescriptions_count_label;
      TextView prescriptionsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionsCountLabel == null) {
        break missingId;
      }

      id = R.id.receipt_date;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      id = R.id.receipt_total;
      // The generic result is checked against the declared type on assignment, so a view with this
      // id but of another class fails with ClassCastException rather than the missing-view error.
      SuperScriptPrice receiptTotal = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotal == null) {
        break missingId;
      }

      return new DigitalReceiptCardBinding((CardView) rootView, costLabel, orderType, paymentCard,
          paymentLogo, pharmacyName, prescriptionsCount, prescriptionsCountLabel, receiptDate,
          receiptTotal);
    }
    // Not reached when every lookup succeeds. getResourceName gives the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
