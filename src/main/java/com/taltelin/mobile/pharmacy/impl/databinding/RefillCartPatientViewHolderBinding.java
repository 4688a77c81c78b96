/*
 * Gives typed access to the patient row layout. The root is a ConstraintLayout holding an image
 * and two text views, all looked up by id. inflate creates the tree and delegates to bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first one
 * missing. Because the root is cast to ConstraintLayout, a layout whose root is of another type
 * fails with ClassCastException instead.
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

public final class RefillCartPatientViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView prescriptionCount;

  private RefillCartPatientViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView patientLogo, @NonNull TextView patientName,
      @NonNull TextView prescriptionCount) {
    this.rootView = rootView;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.prescriptionCount = prescriptionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillCartPatientViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillCartPatientViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters because attach is false here. Any attaching happens
    // just below, and then parent must not be null.
    View root = inflater.inflate(R.layout.refill_cart_patient_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillCartPatientViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run logo, then name, then count. The id variable is set before each one, so after
    // a break it identifies the first view that was not found.
    missingId: {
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

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a missing child is reported before a wrong
      // root type would be.
      return new RefillCartPatientViewHolderBinding((ConstraintLayout) rootView, patientLogo,
          patientName, prescriptionCount);
    }
    // The int id becomes its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
