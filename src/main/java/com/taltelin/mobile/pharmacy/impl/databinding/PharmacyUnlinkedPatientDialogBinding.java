/*
 * Binds the pharmacy_unlinked_patient_dialog layout: a header, a body and cancel and enroll
 * buttons under a root ConstraintLayout. Like the other dialog bindings, it inflates the layout
 * and hands the root to bind. bind confirms each required view in a fixed order and throws naming
 * the first one that is absent. A successful call returns a holder whose fields the caller uses to
 * fill in text and react to the two buttons.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyUnlinkedPatientDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final Button enrollBtn;

  /**
   * Reached only from bind, so every view argument has already been confirmed non-null.
   */
  private PharmacyUnlinkedPatientDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView dialogBody, @NonNull TextView dialogHeader,
      @NonNull Button enrollBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogHeader = dialogHeader;
    this.enrollBtn = enrollBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyUnlinkedPatientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyUnlinkedPatientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs to find
    // the child views and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.pharmacy_unlinked_patient_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyUnlinkedPatientDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Same ids as the session-expired dialog for cancel, body and header. The difference is the
      // fourth lookup, enroll_btn.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // If the three earlier views exist but this one does not, id is enroll_btn when the break
      // runs, so the message names it.
      id = R.id.enroll_btn;
      Button enrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (enrollBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new PharmacyUnlinkedPatientDialogBinding((ConstraintLayout) rootView, cancelBtn,
          dialogBody, dialogHeader, enrollBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
