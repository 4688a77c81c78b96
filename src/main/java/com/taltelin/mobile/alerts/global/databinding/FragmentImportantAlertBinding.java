/*
 * Inflates the fragment_important_alert layout and exposes its one KdsMessage child together with
 * the ConstraintLayout root. inflate creates the view unattached, adds it to a parent only on
 * request, and hands it to bind. bind finds the child by id, or throws NullPointerException naming
 * the id when it is absent.
 */
package com.taltelin.mobile.alerts.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.alerts.global.R;

public final class FragmentImportantAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage kdsMessageImportantAlert;

  private FragmentImportantAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage kdsMessageImportantAlert) {
    this.rootView = rootView;
    this.kdsMessageImportantAlert = kdsMessageImportantAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportantAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportantAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned for binding. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_important_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportantAlertBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.kds_message_important_alert;
      // A null result means the layout has no view with this id, which sends control to the throw
      // after the block.
      KdsMessage kdsMessageImportantAlert = ViewBindings.findChildViewById(rootView, id);
      if (kdsMessageImportantAlert == null) {
        break missingId;
      }

      // The root is cast unchecked after the child lookup succeeds, so a layout whose root is not
      // a ConstraintLayout fails here with ClassCastException.
      return new FragmentImportantAlertBinding((ConstraintLayout) rootView,
          kdsMessageImportantAlert);
    }
    // Only one lookup exists, so when this line runs id always holds
    // R.id.kds_message_important_alert and the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
