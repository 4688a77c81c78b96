/*
 * Turns the rx_delivery_prescription_view_holder layout into a holder of typed view references for
 * one prescription card. Both inflate overloads end in bind, which looks up five required children
 * by id beneath the CardView root and stores them in final fields. A caller that already has an
 * inflated root can call bind directly. A layout without any one of the five ids fails in bind
 * with a NullPointerException naming the first absent id, checked in the order cost_label,
 * prescription_name, rx_number, rx_price, rx_status.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

/**
 * The private constructor is called only from bind, so every instance has passed all five lookups
 * and its fields are never null.
 */
public final class RxDeliveryPrescriptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final CheckBox prescriptionName;

  @NonNull
  public final TextView rxNumber;

  @NonNull
  public final SuperScriptPrice rxPrice;

  @NonNull
  public final TextView rxStatus;

  private RxDeliveryPrescriptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull TextView costLabel, @NonNull CheckBox prescriptionName,
      @NonNull TextView rxNumber, @NonNull SuperScriptPrice rxPrice,
      @NonNull TextView rxStatus) {
    this.rootView = rootView;
    this.costLabel = costLabel;
    this.prescriptionName = prescriptionName;
    this.rxNumber = rxNumber;
    this.rxPrice = rxPrice;
    this.rxStatus = rxStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the parent is never touched, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply the root's
    // layout params while still returning the root itself; attaching with true would return the
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.rx_delivery_prescription_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryPrescriptionViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      CheckBox prescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.rx_number;
      TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxNumber == null) {
        break missingId;
      }

      id = R.id.rx_price;
      SuperScriptPrice rxPrice = ViewBindings.findChildViewById(rootView, id);
      if (rxPrice == null) {
        break missingId;
      }

      id = R.id.rx_status;
      TextView rxStatus = ViewBindings.findChildViewById(rootView, id);
      if (rxStatus == null) {
        break missingId;
      }

      // The cast to CardView happens only after all lookups succeed, so a root of another type
      // throws ClassCastException, not the missing-id error.
      return new RxDeliveryPrescriptionViewHolderBinding((CardView) rootView, costLabel,
          prescriptionName, rxNumber, rxPrice, rxStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rx_number is absent, id still holds R.id.rx_number at the break, and the message
    // ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
