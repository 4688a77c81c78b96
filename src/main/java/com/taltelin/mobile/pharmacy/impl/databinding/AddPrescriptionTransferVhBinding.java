/*
 * Holds typed references to the add_prescription_transfer_vh card, whose root is a CardView. It
 * uses the same action_type, delete_guide, delete_logo and prescription_name ids as the
 * new-prescription card and adds pharmacy name and phone, refill status and rx number. inflate
 * creates the tree and passes its root to bind. bind resolves the eight children in a fixed order
 * and stops at the first that is absent. A holder is built only when every child is found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionTransferVhBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; all eight public views are found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionType;

  /**
   * A Guideline is itself a View, so it is found and held like the visible children even though it
   * only positions other views.
   */
  @NonNull
  public final Guideline deleteGuide;

  @NonNull
  public final ImageView deleteLogo;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView pharmacyPhone;

  @NonNull
  public final TextView prescriptionName;

  @NonNull
  public final TextView refillStatus;

  @NonNull
  public final TextView rxNumber;

  private AddPrescriptionTransferVhBinding(@NonNull CardView rootView,
      @NonNull TextView actionType, @NonNull Guideline deleteGuide, @NonNull ImageView deleteLogo,
      @NonNull TextView pharmacyName, @NonNull TextView pharmacyPhone,
      @NonNull TextView prescriptionName, @NonNull TextView refillStatus,
      @NonNull TextView rxNumber) {
    this.rootView = rootView;
    this.actionType = actionType;
    this.deleteGuide = deleteGuide;
    this.deleteLogo = deleteLogo;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhone = pharmacyPhone;
    this.prescriptionName = prescriptionName;
    this.refillStatus = refillStatus;
    this.rxNumber = rxNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionTransferVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the card to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionTransferVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.add_prescription_transfer_vh, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionTransferVhBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // The id variable is reassigned before each lookup, so after a break it still holds the id
    // that failed, which the code after the block reports.
    missingId: {
      id = R.id.action_type;
      TextView actionType = ViewBindings.findChildViewById(rootView, id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.delete_guide;
      Guideline deleteGuide = ViewBindings.findChildViewById(rootView, id);
      if (deleteGuide == null) {
        break missingId;
      }

      id = R.id.delete_logo;
      ImageView deleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogo == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone;
      TextView pharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhone == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.refill_status;
      TextView refillStatus = ViewBindings.findChildViewById(rootView, id);
      if (refillStatus == null) {
        break missingId;
      }

      id = R.id.rx_number;
      TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxNumber == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a CardView gives a ClassCastException only
      // after all eight ids were found.
      return new AddPrescriptionTransferVhBinding((CardView) rootView, actionType, deleteGuide,
          deleteLogo, pharmacyName, pharmacyPhone, prescriptionName, refillStatus, rxNumber);
    }
    // The message uses the full resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
