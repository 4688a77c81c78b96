/*
 * Binds the patient list layout, a LinearLayout wrapping one RecyclerView. With a single required
 * child, bind uses a plain null check instead of a labelled block and throws with the view's
 * resource name when it is absent. Both inflate overloads reach bind after the optional attach.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PrescriptionHistoryPatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView patientListRecycler;

  private PrescriptionHistoryPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView patientListRecycler) {
    this.rootView = rootView;
    this.patientListRecycler = patientListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prescription_history_patient_list, parent, false);
    // Adding the view here rather than through the inflater keeps the returned root as the
    // LinearLayout that bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so the recycler cannot be the root view
    // itself.
    int id = R.id.patient_list_recycler;
    RecyclerView patientListRecycler = ViewBindings.findChildViewById(rootView, id);
    if (patientListRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new PrescriptionHistoryPatientListBinding((LinearLayout) rootView, patientListRecycler);
  }
}
