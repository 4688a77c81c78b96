/*
 * Binds the rxtracker_welcome_view layout. The inflate overloads create it and call bind, which
 * finds three child views by id and wraps them in the binding with the root cast to LinearLayout.
 * A missing view stops bind with an exception carrying that view's resource name, so a returned
 * binding always has all three references set.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerWelcomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsMessage guestMessage;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private; only bind calls it, and only after all three null checks have passed.
   */
  private RxtrackerWelcomeViewBinding(@NonNull LinearLayout rootView,
      @NonNull KdsMessage guestMessage, @NonNull TextView patientName,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.guestMessage = guestMessage;
    this.patientName = patientName;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerWelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerWelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root; attachToParent then adds it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.rxtracker_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerWelcomeViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Checks run in field order, so with guest_message and welcome_text both absent, the exception
    // names guest_message.
    missingId: {
      id = R.id.guest_message;
      KdsMessage guestMessage = ViewBindings.findChildViewById(rootView, id);
      if (guestMessage == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // three children were found.
      return new RxtrackerWelcomeViewBinding((LinearLayout) rootView, guestMessage, patientName,
          welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
