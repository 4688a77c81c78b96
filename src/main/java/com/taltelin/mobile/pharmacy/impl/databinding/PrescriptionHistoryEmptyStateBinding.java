/*
 * Wraps a prescription_history_empty_state view, exposing the single message text view under its
 * FrameLayout root. bind finds that one child by id or throws with its resource name. The inflate
 * methods inflate the layout and pass the result to bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.pharmacy.impl.R;

/** Typed view references for R.layout.prescription_history_empty_state. */
public final class PrescriptionHistoryEmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyStateMessage;

  private PrescriptionHistoryEmptyStateBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyStateMessage) {
    this.rootView = rootView;
    this.emptyStateMessage = emptyStateMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated with no parent, so it has no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.prescription_history_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a break here always means empty_state_message is missing, and
      // id still holds it for the exception below.
      id = R.id.empty_state_message;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PrescriptionHistoryEmptyStateBinding((FrameLayout) rootView, emptyStateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
