/*
 * Binds one item view of prescription history details, exposing its label, value and phone text
 * views. inflate creates the item, optionally adds it to a parent, and then hands it to bind. bind
 * on its own wraps an item view that already exists, checking that all three children are present.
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
import com.taltelin.mobile.pharmacy.impl.R;

/** Typed view references for R.layout.pres_history_details_item. */
public final class PresHistoryDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phDetailsLabel;

  @NonNull
  public final TextView phDetailsValue;

  @NonNull
  public final TextView phDetailsPhone;

  private PresHistoryDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView phDetailsLabel, @NonNull TextView phDetailsValue, @NonNull TextView phDetailsPhone) {
    this.rootView = rootView;
    this.phDetailsLabel = phDetailsLabel;
    this.phDetailsValue = phDetailsValue;
    this.phDetailsPhone = phDetailsPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresHistoryDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresHistoryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added by addView instead, and that
    // call needs parent to be non-null.
    View root = inflater.inflate(R.layout.pres_history_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresHistoryDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order label, value, phone. The first null exits the block with
    // id still naming that view, so the later views are never looked up.
    missingId: {
      id = R.id.ph_details_label;
      TextView phDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (phDetailsLabel == null) {
        break missingId;
      }

      id = R.id.ph_details_value;
      TextView phDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (phDetailsValue == null) {
        break missingId;
      }

      id = R.id.ph_details_phone;
      TextView phDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (phDetailsPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PresHistoryDetailsItemBinding((LinearLayout) rootView, phDetailsLabel, phDetailsValue, phDetailsPhone);
    }
    // Converts the missing id into its resource name for the exception message, such as one ending
    // in id/ph_details_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
