/*
 * Gives typed access to the refill list screen layout. The root is a ConstraintLayout holding a
 * recycler, a progress bar, text views, a button container and a wrapper. One child is wrapped in
 * its own PatientProfileSelectorBinding. inflate builds the tree and calls bind, which resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first missing
 * one. The included child is bound as soon as it is found, so its binding is ready before the
 * constructor runs.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView emptyTextView;

  /**
   * This field holds a nested binding, not a view. It is made by passing the view with id
   * patient_selector_container to PatientProfileSelectorBinding.bind.
   */
  @NonNull
  public final PatientProfileSelectorBinding patientSelectorContainer;

  @NonNull
  public final FrameLayout patientSelectorWrapper;

  @NonNull
  public final TextView prescriptionsCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView refillListRecycler;

  private RefillListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button continueBtn,
      @NonNull TextView emptyTextView,
      @NonNull PatientProfileSelectorBinding patientSelectorContainer,
      @NonNull FrameLayout patientSelectorWrapper, @NonNull TextView prescriptionsCount,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView refillListRecycler) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.continueBtn = continueBtn;
    this.emptyTextView = emptyTextView;
    this.patientSelectorContainer = patientSelectorContainer;
    this.patientSelectorWrapper = patientSelectorWrapper;
    this.prescriptionsCount = prescriptionsCount;
    this.progressBar = progressBar;
    this.refillListRecycler = refillListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. Attaching is done
    // afterwards, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.refill_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, so when the block is left early the message can name
    // exactly the view that was missing. Lookups follow the order below.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.patient_selector_container;
      // The view is fetched as a plain View because it is only handed on to the nested binding's
      // bind, never stored itself.
      View patientSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorContainer == null) {
        break missingId;
      }
      // The nested bind runs before the wrapper, count, progress bar and recycler checks. Anything
      // it throws therefore surfaces before a later missing view in this layout would be reported.
      PatientProfileSelectorBinding patientSelectorContainerBinding = PatientProfileSelectorBinding.bind(patientSelectorContainer);

      id = R.id.patient_selector_wrapper;
      FrameLayout patientSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.prescriptions_count;
      TextView prescriptionsCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionsCount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refill_list_recycler;
      RecyclerView refillListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (refillListRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children resolve, and a
      // different root type throws ClassCastException here.
      return new RefillListFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          continueBtn, emptyTextView, patientSelectorContainerBinding, patientSelectorWrapper,
          prescriptionsCount, progressBar, refillListRecycler);
    }
    // The stored id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
