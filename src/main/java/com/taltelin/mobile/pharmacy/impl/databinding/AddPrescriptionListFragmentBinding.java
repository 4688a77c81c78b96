/*
 * Binds the add_prescription_list_fragment layout's list, floating add button, continue button,
 * button container and progress bar to typed fields. inflate creates the tree and hands its root
 * to bind. bind finds each id in order and throws with that id's name on the first one that is
 * absent, so only a full set of views produces an instance.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPrescriptionBtn;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private AddPrescriptionListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPrescriptionBtn, @NonNull FrameLayout buttonContainer,
      @NonNull Button continueBtn, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addPrescriptionBtn = addPrescriptionBtn;
    this.buttonContainer = buttonContainer;
    this.continueBtn = continueBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.add_prescription_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionListFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that failed to resolve.
    int id;
    missingId: {
      // When several views are absent, the first in this order is reported. For example, if both
      // continueBtn and recycler_view are missing, the message names continueBtn.
      id = R.id.add_prescription_btn;
      FloatingActionButton addPrescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPrescriptionBtn == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException rather than the missing-view message.
      return new AddPrescriptionListFragmentBinding((ConstraintLayout) rootView, addPrescriptionBtn,
          buttonContainer, continueBtn, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
