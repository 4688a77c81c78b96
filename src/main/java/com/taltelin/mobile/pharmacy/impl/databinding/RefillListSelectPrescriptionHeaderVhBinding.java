/*
 * Gives typed access to the select-prescription header layout: a FrameLayout root and one text
 * view found by the id header_text. inflate builds the tree from its own layout and hands it to
 * bind. bind fails with a NullPointerException naming header_text when that view is missing.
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

public final class RefillListSelectPrescriptionHeaderVhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  private RefillListSelectPrescriptionHeaderVhBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillListSelectPrescriptionHeaderVhBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillListSelectPrescriptionHeaderVhBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates a different layout from the list header binding but looks up the same
    // header_text id. When attachToParent is true, parent must be non-null because it is attached
    // by hand.
    View root = inflater.inflate(R.layout.refill_list_select_prescription_header_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillListSelectPrescriptionHeaderVhBinding bind(@NonNull View rootView) {
    // Because there is a single lookup, the failure is raised directly here instead of through a
    // labeled block.
    int id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after header_text is found. A root that is not a FrameLayout throws
    // ClassCastException.
    return new RefillListSelectPrescriptionHeaderVhBinding((FrameLayout) rootView, headerText);
  }
}
