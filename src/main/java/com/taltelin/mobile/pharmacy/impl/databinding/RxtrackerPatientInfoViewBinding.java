/*
 * Binds the rxtracker_patient_info_view layout, a LinearLayout root with two TextViews, so callers
 * can set them directly. inflate creates the tree and delegates to bind. bind requires both IDs:
 * it checks patient_name first and then prescription_count, and throws a NullPointerException
 * naming the first one missing.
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

public final class RxtrackerPatientInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextViews are stored only as references; their text is supplied by callers.
   */
  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView prescriptionCount;

  private RxtrackerPatientInfoViewBinding(@NonNull LinearLayout rootView,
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
  public static RxtrackerPatientInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerPatientInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the new root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.rxtracker_patient_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerPatientInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // Not reached when patient_name is absent. If both IDs are missing, only patient_name is
      // reported.
      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order here must match the constructor's.
      // Otherwise the fields would be swapped without a compile error.
      return new RxtrackerPatientInfoViewBinding((LinearLayout) rootView, patientName,
          prescriptionCount);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
