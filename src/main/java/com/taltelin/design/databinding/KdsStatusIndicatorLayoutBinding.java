/*
 * Gives typed access to the kds_status_indicator_layout tree: an icon and a text view inside a
 * ConstraintLayout root. inflate passes the new root to bind, which finds both children by id,
 * reuses the root as viewContainer and builds the binding; a missing child makes bind throw
 * instead.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsStatusIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Same ConstraintLayout as getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private KdsStatusIndicatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView statusText,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsStatusIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsStatusIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the optional addView below is the only attach step; it needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kds_status_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsStatusIndicatorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // status_icon is checked before status_text, so when both are absent the exception names
    // status_icon.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Cast, not lookup: a root of another type throws ClassCastException here, after both
      // children were found.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new KdsStatusIndicatorLayoutBinding((ConstraintLayout) rootView, statusIcon, statusText,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
