/*
 * Holds typed references to the views of the prescription history screen so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves every required child by resource ID and fails fast on the first missing one, so a
 * returned instance always has every field set. The patient selector is wrapped in its own binding
 * object rather than exposed as a raw view.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PrescriptionHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView emptyStateLogo;

  @NonNull
  public final TextView errorMessage;

  /**
   * Nested binding built by PatientProfileSelectorBinding.bind on the included selector's root
   * view, giving access to that layout's own children.
   */
  @NonNull
  public final PatientProfileSelectorBinding patientSelectorContainer;

  @NonNull
  public final FrameLayout patientSelectorWrapper;

  @NonNull
  public final ProgressBar prescriptionHistoryProgress;

  @NonNull
  public final RecyclerView prescriptionHistoryRecycler;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private PrescriptionHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView emptyStateLogo, @NonNull TextView errorMessage,
      @NonNull PatientProfileSelectorBinding patientSelectorContainer,
      @NonNull FrameLayout patientSelectorWrapper,
      @NonNull ProgressBar prescriptionHistoryProgress,
      @NonNull RecyclerView prescriptionHistoryRecycler, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.emptyStateLogo = emptyStateLogo;
    this.errorMessage = errorMessage;
    this.patientSelectorContainer = patientSelectorContainer;
    this.patientSelectorWrapper = patientSelectorWrapper;
    this.prescriptionHistoryProgress = prescriptionHistoryProgress;
    this.prescriptionHistoryRecycler = prescriptionHistoryRecycler;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout attributes on the XML root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a given parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.prescription_history_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup writes its ID into id before searching, so breaking out leaves
    // id naming the first view not found, checked in the order below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.empty_state_logo;
      ImageView emptyStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLogo == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.patient_selector_container;
      View patientSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorContainer == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if one of its own required views is missing,
      // before the remaining views here are checked.
      PatientProfileSelectorBinding binding_patientSelectorContainer = PatientProfileSelectorBinding.bind(patientSelectorContainer);

      id = R.id.patient_selector_wrapper;
      FrameLayout patientSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.prescription_history_progress;
      ProgressBar prescriptionHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionHistoryProgress == null) {
        break missingId;
      }

      id = R.id.prescription_history_recycler;
      RecyclerView prescriptionHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new PrescriptionHistoryFragmentBinding((ConstraintLayout) rootView, barrier,
          emptyStateLogo, errorMessage, binding_patientSelectorContainer, patientSelectorWrapper,
          prescriptionHistoryProgress, prescriptionHistoryRecycler, tabs);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
