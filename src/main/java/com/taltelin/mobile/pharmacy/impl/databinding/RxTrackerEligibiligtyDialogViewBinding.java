/*
 * Binds the rx_tracker_eligibiligty_dialog_view layout: a CardView root holding two buttons, a
 * logo image, a divider view and a RecyclerView. Each inflate overload inflates that layout and
 * delegates to bind. bind looks up the five children by id in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Callers get final, typed references for the
 * dialog's button listeners and list adapter.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxTrackerEligibiligtyDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPrescriptionDetails;

  @NonNull
  public final ImageView logo;

  /**
   * prescriptionDetailsRuler is typed as a bare View, so any view type carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View prescriptionDetailsRuler;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private and reached only from bind, so every field holds a view that was
   * found.
   */
  private RxTrackerEligibiligtyDialogViewBinding(@NonNull CardView rootView,
      @NonNull Button btnOk, @NonNull Button btnPrescriptionDetails, @NonNull ImageView logo,
      @NonNull View prescriptionDetailsRuler, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPrescriptionDetails = btnPrescriptionDetails;
    this.logo = logo;
    this.prescriptionDetailsRuler = prescriptionDetailsRuler;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerEligibiligtyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false; the root stays detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerEligibiligtyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card root rather than the parent, letting bind
    // search and cast it.
    View root = inflater.inflate(R.layout.rx_tracker_eligibiligty_dialog_view, parent, false);
    if (attachToParent) {
      // parent is used only on this branch, so a null parent works only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerEligibiligtyDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_prescription_details;
      Button btnPrescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPrescriptionDetails == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.prescription_details_ruler;
      View prescriptionDetailsRuler = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDetailsRuler == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The CardView cast runs after all five lookups, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new RxTrackerEligibiligtyDialogViewBinding((CardView) rootView, btnOk,
          btnPrescriptionDetails, logo, prescriptionDetailsRuler, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_prescription_details is missing, id holds R.id.btn_prescription_details at
    // the break and logo is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
