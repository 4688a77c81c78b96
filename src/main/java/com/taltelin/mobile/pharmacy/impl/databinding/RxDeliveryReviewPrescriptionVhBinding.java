/*
 * Builds a typed view holder for one prescription row of the review list from the
 * rx_delivery_review_prescription_vh layout. Each inflate overload inflates the layout and
 * delegates to bind; calling bind directly on an existing root gives the same result. bind
 * resolves six required children beneath the ConstraintLayout root in a fixed order and stops at
 * the first absent id with a NullPointerException naming it. The holder pairs the medicine name
 * and Rx number with patient name and logo views and a SuperScriptPrice cost view.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

public final class RxDeliveryReviewPrescriptionVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * costValue is a SuperScriptPrice, so price formatting goes through that view type rather than a
   * plain TextView.
   */
  @NonNull
  public final SuperScriptPrice costValue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView medicineName;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView rxNumber;

  /**
   * The constructor is private and reached only from bind, so all six fields are set from
   * successful lookups.
   */
  private RxDeliveryReviewPrescriptionVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperScriptPrice costValue, @NonNull View divider,
      @NonNull TextView medicineName, @NonNull ImageView patientLogo,
      @NonNull TextView patientName, @NonNull TextView rxNumber) {
    this.rootView = rootView;
    this.costValue = costValue;
    this.divider = divider;
    this.medicineName = medicineName;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.rxNumber = rxNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false; the parent is never dereferenced and the root has no
    // parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row root, which bind
    // searches; true would return the parent instead.
    View root = inflater.inflate(R.layout.rx_delivery_review_prescription_vh, parent, false);
    // The parent is used here only when attachToParent is true, after inflation has already
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionVhBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.cost_value;
      SuperScriptPrice costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as a bare View, so its lookup accepts any view type with that id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.medicine_name;
      TextView medicineName = ViewBindings.findChildViewById(rootView, id);
      if (medicineName == null) {
        break missingId;
      }

      id = R.id.patient_logo;
      ImageView patientLogo = ViewBindings.findChildViewById(rootView, id);
      if (patientLogo == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.rx_number;
      TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all six lookups succeed, so a root of another
      // type throws ClassCastException rather than the named missing-id error.
      return new RxDeliveryReviewPrescriptionVhBinding((ConstraintLayout) rootView, costValue,
          divider, medicineName, patientLogo, patientName, rxNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if patient_logo is absent, id holds R.id.patient_logo at the break, so the message
    // names it and no later ids are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
