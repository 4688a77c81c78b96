/*
 * Binds a header item whose root is a MaterialCardView showing a step number, a title and a
 * sub-header text. bind finds the three text views in order and throws naming the first missing
 * one. The root itself is exposed as headerCardWrapper. The inflate overloads inflate the layout
 * and then hand it to bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsMoDetailsHeaderVhBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final MaterialCardView headerCardWrapper;

  @NonNull
  public final TextView headerStepNumber;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subHeaderText;

  private RefillsMoDetailsHeaderVhBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView headerCardWrapper, @NonNull TextView headerStepNumber,
      @NonNull TextView headerTitle, @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.headerCardWrapper = headerCardWrapper;
    this.headerStepNumber = headerStepNumber;
    this.headerTitle = headerTitle;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsMoDetailsHeaderVhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsMoDetailsHeaderVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the addView below does the attaching when it
    // is requested.
    View root = inflater.inflate(R.layout.refills_mo_details_header_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsMoDetailsHeaderVhBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException rather than a missing-view error.
    MaterialCardView headerCardWrapper = (MaterialCardView) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup first stores its id, so a break leaves the failing one. With header_step_number
    // found and header_title missing, the message names header_title and sub_header_text is never
    // searched.
    missingId: {
      id = R.id.header_step_number;
      TextView headerStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (headerStepNumber == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.sub_header_text;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      return new RefillsMoDetailsHeaderVhBinding((MaterialCardView) rootView, headerCardWrapper,
          headerStepNumber, headerTitle, subHeaderText);
    }
    // Reachable only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
