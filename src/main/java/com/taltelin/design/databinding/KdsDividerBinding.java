/*
 * Wraps the kds_divider layout, giving typed access to a subheader TextView and a plain View under
 * a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind requires
 * both IDs and reports the first missing one in a NullPointerException.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kdsDividerSubheader;

  @NonNull
  public final View kdsDividerView;

  private KdsDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kdsDividerSubheader, @NonNull View kdsDividerView) {
    this.rootView = rootView;
    this.kdsDividerSubheader = kdsDividerSubheader;
    this.kdsDividerView = kdsDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kds_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kds_divider_subheader;
      TextView kdsDividerSubheader = rootView.findViewById(id);
      if (kdsDividerSubheader == null) {
        break missingId;
      }

      id = R.id.kds_divider_view;
      // Because the type is a plain View, any widget carrying this ID is accepted, so only its
      // absence, never its class, makes binding fail here.
      View kdsDividerView = rootView.findViewById(id);
      if (kdsDividerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new KdsDividerBinding((ConstraintLayout) rootView, kdsDividerSubheader,
          kdsDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
