/*
 * Gives typed access to the kds_implied_button layout: a LinearLayout root and one ImageView
 * inside it. inflate creates the layout and defers to bind. bind looks up the image by id, then
 * exposes the root both through getRoot and as kdsImpliedButtonLayout. A missing image throws a
 * NullPointerException naming its id.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsImpliedButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kdsImpliedButton;

  /**
   * Not a child found by id: bind sets it to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout kdsImpliedButtonLayout;

  private KdsImpliedButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kdsImpliedButton, @NonNull LinearLayout kdsImpliedButtonLayout) {
    this.rootView = rootView;
    this.kdsImpliedButton = kdsImpliedButton;
    this.kdsImpliedButtonLayout = kdsImpliedButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsImpliedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsImpliedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the layout params, but attaching is left to the check below.
    View root = inflater.inflate(R.layout.kds_implied_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsImpliedButtonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kds_implied_button;
      ImageView kdsImpliedButton = rootView.findViewById(id);
      if (kdsImpliedButton == null) {
        break missingId;
      }

      // Cast after the image lookup, so a non-LinearLayout root with the image present throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      return new KdsImpliedButtonBinding((LinearLayout) rootView, kdsImpliedButton, buttonLayout);
    }
    // Only reachable when kds_implied_button was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
