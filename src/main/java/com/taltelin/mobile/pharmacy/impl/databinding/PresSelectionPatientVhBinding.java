/*
 * Binds the pres_selection_patient_vh layout: a patient name and a prescription count, both text
 * views, under a root LinearLayout. Either inflate overload inflates the layout and passes the
 * root to bind. bind checks both views in order and throws naming the first one that is absent.
 * Callers write the name and count text into the public fields.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PresSelectionPatientVhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView prescriptionCount;

  /**
   * Both text views have been checked by bind before they reach here.
   */
  private PresSelectionPatientVhBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientName, @NonNull TextView prescriptionCount) {
    this.rootView = rootView;
    this.patientName = patientName;
    this.prescriptionCount = prescriptionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresSelectionPatientVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root takes only its own layout's parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresSelectionPatientVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root itself. Attachment
    // happens after, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pres_selection_patient_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresSelectionPatientVhBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // Checked only after patient_name was found, so a layout missing both reports patient_name.
      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      return new PresSelectionPatientVhBinding((LinearLayout) rootView, patientName,
          prescriptionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
