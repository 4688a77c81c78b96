/*
 * Gives typed access to the kds_spinner_input layout: a spinner with its image, enclosing
 * RelativeLayout, title and message views under a ConstraintLayout root. Inflation goes through
 * bind, which looks up each of the five children by id and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Callers read the
 * public fields after construction, and none of them is reassigned.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsSpinnerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final KdsMessage messageLabelSpinner;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final Spinner spinnerEntry;

  @NonNull
  public final KdsInputTitle titleSpinner;

  private KdsSpinnerInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpinner,
      @NonNull KdsMessage messageLabelSpinner, @NonNull RelativeLayout rlSpinner,
      @NonNull Spinner spinnerEntry, @NonNull KdsInputTitle titleSpinner) {
    this.rootView = rootView;
    this.ivSpinner = ivSpinner;
    this.messageLabelSpinner = messageLabelSpinner;
    this.rlSpinner = rlSpinner;
    this.spinnerEntry = spinnerEntry;
    this.titleSpinner = titleSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSpinnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSpinnerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; when attachToParent is true the root is added to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.kds_spinner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSpinnerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_spinner, message_label_spinner, rl_spinner, spinner_entry, title_spinner;
    // if, say, rl_spinner and title_spinner are both absent, the break at rl_spinner ends the
    // search and only rl_spinner is reported.
    missingId: {
      id = R.id.iv_spinner;
      ImageView ivSpinner = rootView.findViewById(id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.message_label_spinner;
      KdsMessage messageLabelSpinner = rootView.findViewById(id);
      if (messageLabelSpinner == null) {
        break missingId;
      }

      id = R.id.rl_spinner;
      RelativeLayout rlSpinner = rootView.findViewById(id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_entry;
      Spinner spinnerEntry = rootView.findViewById(id);
      if (spinnerEntry == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      KdsInputTitle titleSpinner = rootView.findViewById(id);
      if (titleSpinner == null) {
        break missingId;
      }

      // The root is cast here only after all lookups pass, so a missing view is reported before a
      // wrong root type would raise ClassCastException.
      return new KdsSpinnerInputBinding((ConstraintLayout) rootView, ivSpinner, messageLabelSpinner,
          rlSpinner, spinnerEntry, titleSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
