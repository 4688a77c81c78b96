/*
 * Wraps the inflated bottom sheet layout, a LinearLayout holding a count TextView, a divider and a
 * RecyclerView, and gives callers typed references to those views. Both inflate overloads end in
 * bind, which looks each required view up by id. It builds the binding only when all three are
 * found, and otherwise throws naming the first missing id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the review_order_prescription_list_bottom_sheet layout: the count and list of a pharmacy's reviewed prescriptions.
 */
public final class ReviewOrderPrescriptionListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so a binding comes only from bind, and every field is a view already found under the
   * root.
   */
  private ReviewOrderPrescriptionListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView prescriptionCount, @NonNull View divider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prescriptionCount = prescriptionCount;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderPrescriptionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewOrderPrescriptionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout params from
    // parent. Attaching here would make inflate return parent instead of the layout's own root,
    // which bind needs. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.review_order_prescription_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOrderPrescriptionListBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this holds the id that was missing.
    int id;
    missingId: {
      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ReviewOrderPrescriptionListBottomSheetBinding((LinearLayout) rootView, prescriptionCount, divider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
