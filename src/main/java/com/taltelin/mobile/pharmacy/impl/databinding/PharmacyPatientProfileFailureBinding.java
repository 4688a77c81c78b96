/*
 * Binds the pharmacy_patient_profile_failure layout: a message text view and two buttons under a
 * root LinearLayout. A caller inflates the layout, or passes a root it already has to bind. bind
 * checks the views in a fixed order and returns a holder only when all three exist. Wiring the
 * buttons' click handlers and setting the message text are left to the caller.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyPatientProfileFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button tryAgainLater;

  @NonNull
  public final Button tryAgainNow;

  /**
   * Fields are assigned once and are final, so the bound views cannot be swapped after
   * construction.
   */
  private PharmacyPatientProfileFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull Button tryAgainLater, @NonNull Button tryAgainNow) {
    this.rootView = rootView;
    this.message = message;
    this.tryAgainLater = tryAgainLater;
    this.tryAgainNow = tryAgainNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come only from the inflated layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachment waits until the attachToParent
    // check, so the returned view is always the LinearLayout root.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileFailureBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Lookups stop at the first absent view. If message and try_again_later are both missing,
      // the error names only message.
      id = R.id.try_again_later;
      Button tryAgainLater = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLater == null) {
        break missingId;
      }

      id = R.id.try_again_now;
      Button tryAgainNow = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainNow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // before any instance exists.
      return new PharmacyPatientProfileFailureBinding((LinearLayout) rootView, message,
          tryAgainLater, tryAgainNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
