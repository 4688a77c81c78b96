/*
 * Binds the guest refill entry layout to one object whose public final fields give direct,
 * non-null access to its buttons, two phone inputs, prescription list, progress bar and search
 * text. Both inflate methods build the view tree from R.layout.pharmacy_guest_refill_entry and
 * pass its root to bind. bind looks up nine child ids in a fixed order and either returns a
 * complete binding or throws. The constructor is private, so no instance exists unless every
 * lookup succeeded, and fields never change after construction.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyGuestRefillEntryBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addRxBtn;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final KdsPhoneInput patientPhoneEditText;

  @NonNull
  public final KdsPhoneInput pharmacyPhoneEditText;

  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchPharmacy;

  /**
   * Private, so instances come only from bind after all nine views have been found.
   */
  private PharmacyGuestRefillEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addRxBtn, @NonNull FrameLayout btnContainer,
      @NonNull NestedScrollView contentContainer, @NonNull Button continueButton,
      @NonNull KdsPhoneInput patientPhoneEditText, @NonNull KdsPhoneInput pharmacyPhoneEditText,
      @NonNull RecyclerView prescriptionRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView searchPharmacy) {
    this.rootView = rootView;
    this.addRxBtn = addRxBtn;
    this.btnContainer = btnContainer;
    this.contentContainer = contentContainer;
    this.continueButton = continueButton;
    this.patientPhoneEditText = patientPhoneEditText;
    this.pharmacyPhoneEditText = pharmacyPhoneEditText;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
    this.progressBar = progressBar;
    this.searchPharmacy = searchPharmacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyGuestRefillEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyGuestRefillEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by hand below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.pharmacy_guest_refill_entry, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyGuestRefillEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks to the throw after this block, with id still holding the id that
    // was not found. If all nine lookups succeed, the method returns from inside the block
    // instead.
    missingId: {
      id = R.id.add_rx_btn;
      Button addRxBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRxBtn == null) {
        break missingId;
      }

      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.patient_phone_edit_text;
      KdsPhoneInput patientPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (patientPhoneEditText == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_edit_text;
      KdsPhoneInput pharmacyPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhoneEditText == null) {
        break missingId;
      }

      id = R.id.prescription_recycler_view;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_pharmacy;
      TextView searchPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (searchPharmacy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new PharmacyGuestRefillEntryBinding((ConstraintLayout) rootView, addRxBtn, btnContainer,
          contentContainer, continueButton, patientPhoneEditText, pharmacyPhoneEditText,
          prescriptionRecyclerView, progressBar, searchPharmacy);
    }
    // Turns the numeric id into its full resource name. For example, if the first two lookups
    // succeed and content_container is absent, the break happens at the third step, and the
    // message names content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
