/*
 * Wraps the add_prescription_disclaimer layout, whose root is a LinearLayout with no child views
 * bound. inflate builds the tree and passes its root to bind. bind only checks the root for null
 * and casts it, so a root of any other type makes bind throw ClassCastException.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.pharmacy.impl.R;

import java.util.Objects;

public final class AddPrescriptionDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddPrescriptionDisclaimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.add_prescription_disclaimer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionDisclaimerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast, and it fails
    // with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the root to be a LinearLayout; any other view type throws
    // ClassCastException.
    return new AddPrescriptionDisclaimerBinding((LinearLayout) rootView);
  }
}
