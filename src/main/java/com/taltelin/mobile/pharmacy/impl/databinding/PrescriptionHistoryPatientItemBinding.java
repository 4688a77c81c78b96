/*
 * Binds a row of the patient list, giving typed access to the patient's name, date of birth, logo
 * and a selected-state icon. Both inflate overloads funnel into bind. bind resolves the four
 * children in order and throws a NullPointerException naming the first one absent, so callers
 * never receive a partly filled binding.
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

public final class PrescriptionHistoryPatientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patientDob;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ImageView patientSelectedIcon;

  private PrescriptionHistoryPatientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView patientDob, @NonNull ImageView patientLogo, @NonNull TextView patientName,
      @NonNull ImageView patientSelectedIcon) {
    this.rootView = rootView;
    this.patientDob = patientDob;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.patientSelectedIcon = patientSelectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from the row's XML root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prescription_history_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and jumps to the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.patient_dob;
      TextView patientDob = ViewBindings.findChildViewById(rootView, id);
      if (patientDob == null) {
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

      // Looked up last, so it is reported missing only when the three earlier views were all
      // found.
      id = R.id.patient_selected_icon;
      ImageView patientSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectedIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new PrescriptionHistoryPatientItemBinding((ConstraintLayout) rootView, patientDob,
          patientLogo, patientName, patientSelectedIcon);
    }
    // Builds a readable name in package:id/name form from the numeric ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
