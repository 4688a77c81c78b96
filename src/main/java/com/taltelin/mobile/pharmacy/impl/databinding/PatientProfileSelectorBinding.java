/*
 * Binds the patient_profile_selector layout, a MaterialCardView with three text views, an image
 * view and a button. It is used standalone through its inflate overloads and as the nested
 * patientSelectorContainer of PatientProfileFragmentBinding, whose bind calls this bind on the
 * included root view. All five children must be present, or bind throws before any instance
 * exists.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientProfileSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView patientDob;

  @NonNull
  public final TextView patientGender;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final Button patientSwitch;

  private PatientProfileSelectorBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView patientDob, @NonNull TextView patientGender, @NonNull ImageView patientLogo,
      @NonNull TextView patientName, @NonNull Button patientSwitch) {
    this.rootView = rootView;
    this.patientDob = patientDob;
    this.patientGender = patientGender;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.patientSwitch = patientSwitch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // This returns the MaterialCardView type so callers can use card-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static PatientProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated card while a non-null parent supplies layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_profile_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When PatientProfileFragmentBinding.bind calls this method, rootView is the view found under
   * patient_selector_container. An exception thrown here aborts that outer bind as well.
   */
  @NonNull
  public static PatientProfileSelectorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The checks run patient_dob, patient_gender, patient_logo, patient_name, then patient_switch.
    // The first null decides the reported id; for example, a missing logo and name report
    // patient_logo.
    missingId: {
      id = R.id.patient_dob;
      TextView patientDob = ViewBindings.findChildViewById(rootView, id);
      if (patientDob == null) {
        break missingId;
      }

      id = R.id.patient_gender;
      TextView patientGender = ViewBindings.findChildViewById(rootView, id);
      if (patientGender == null) {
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

      id = R.id.patient_switch;
      Button patientSwitch = ViewBindings.findChildViewById(rootView, id);
      if (patientSwitch == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException, which also
      // ends an outer fragment bind.
      return new PatientProfileSelectorBinding((MaterialCardView) rootView, patientDob,
          patientGender, patientLogo, patientName, patientSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
