/*
 * Binds the description layout to a holder exposing its one TextView, description, next to the
 * FrameLayout root. Inflation always ends in bind, so a holder exists only once the child lookup
 * and the root cast have both succeeded.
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

public final class RxTrackerEligibilityDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Both arguments are already checked by bind; nothing is validated here.
   */
  private RxTrackerEligibilityDescriptionViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerEligibilityDescriptionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerEligibilityDescriptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rx_tracker_eligibility_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerEligibilityDescriptionViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      // The lookup searches below rootView by id and returns null rather than throwing when
      // nothing matches.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other view type fails this cast with
      // ClassCastException.
      return new RxTrackerEligibilityDescriptionViewBinding((FrameLayout) rootView, description);
    }
    // Only reached after the break above, so id still holds the description id and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
