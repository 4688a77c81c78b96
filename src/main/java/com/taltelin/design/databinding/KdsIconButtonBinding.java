/*
 * Gives typed access to the three children of the kds_icon_button layout: an icon, a progress
 * indicator and an inner ConstraintLayout. inflate creates the layout and passes its root to bind,
 * which checks each child by id and throws a NullPointerException naming the first one missing.
 * The root must be a FrameLayout and serves as both getRoot and kdsButtonContainer.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsIconButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout kdsButtonContainer;

  @NonNull
  public final ImageView kdsButtonIcon;

  @NonNull
  public final ProgressBar kdsButtonIndicator;

  /**
   * A child found by the kds_button_root_view id, not the binding's root; getRoot returns the
   * enclosing FrameLayout instead.
   */
  @NonNull
  public final ConstraintLayout kdsButtonRootView;

  private KdsIconButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout kdsButtonContainer, @NonNull ImageView kdsButtonIcon,
      @NonNull ProgressBar kdsButtonIndicator, @NonNull ConstraintLayout kdsButtonRootView) {
    this.rootView = rootView;
    this.kdsButtonContainer = kdsButtonContainer;
    this.kdsButtonIcon = kdsButtonIcon;
    this.kdsButtonIndicator = kdsButtonIndicator;
    this.kdsButtonRootView = kdsButtonRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a container; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the check below adds the root to parent, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.kds_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsIconButtonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      FrameLayout kdsButtonContainer = (FrameLayout) rootView;

      id = R.id.kds_button_icon;
      ImageView kdsButtonIcon = rootView.findViewById(id);
      if (kdsButtonIcon == null) {
        break missingId;
      }

      id = R.id.kds_button_indicator;
      ProgressBar kdsButtonIndicator = rootView.findViewById(id);
      if (kdsButtonIndicator == null) {
        break missingId;
      }

      id = R.id.kds_button_root_view;
      ConstraintLayout kdsButtonRootView = rootView.findViewById(id);
      if (kdsButtonRootView == null) {
        break missingId;
      }

      return new KdsIconButtonBinding((FrameLayout) rootView, kdsButtonContainer, kdsButtonIcon,
          kdsButtonIndicator, kdsButtonRootView);
    }
    // Reached only through a break. For example, a layout with the icon but no indicator reports
    // kds_button_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
