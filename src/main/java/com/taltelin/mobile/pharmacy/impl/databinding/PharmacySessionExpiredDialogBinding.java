/*
 * Binds the pharmacy_session_expired_dialog layout: a header, a body and cancel and sign-in
 * buttons under a root ConstraintLayout. The caller gets an instance from inflate or bind, then
 * places getRoot in a dialog and reads the public fields to set text and click handlers. bind
 * tries the four lookups in order and throws at the first view it cannot find. For that reason, no
 * instance ever holds a null field.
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

public final class PharmacySessionExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final Button signInBtn;

  /**
   * Takes views already checked by bind. It has no other caller, because it is private.
   */
  private PharmacySessionExpiredDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView dialogBody, @NonNull TextView dialogHeader,
      @NonNull Button signInBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogHeader = dialogHeader;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacySessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without container layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacySessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the dialog's root directly; attachment, if requested,
    // happens separately through addView.
    View root = inflater.inflate(R.layout.pharmacy_session_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacySessionExpiredDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // The lookup order is cancel_btn, dialog_body, dialog_header, sign_in_btn. The first one
      // that is absent sets the id shown in the error.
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

      // This is the last required view, so reaching the constructor below means all four were
      // found.
      id = R.id.sign_in_btn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      return new PharmacySessionExpiredDialogBinding((ConstraintLayout) rootView, cancelBtn,
          dialogBody, dialogHeader, signInBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved from the root's Resources, which works whether or not the root
    // is attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
