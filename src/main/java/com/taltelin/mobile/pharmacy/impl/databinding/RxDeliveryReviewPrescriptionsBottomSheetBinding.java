/*
 * Binds the bottom sheet that lists prescriptions under review. Each inflate overload inflates
 * rx_delivery_review_prescriptions_bottom_sheet and passes the root to bind. bind finds the close
 * button, the prescription count text and the RecyclerView beneath the FrameLayout root, in that
 * order. The first id it cannot find ends the search with a NullPointerException naming that id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsImpliedButton;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryReviewPrescriptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KdsImpliedButton closeBtn;

  @NonNull
  public final TextView deliveryPrescriptionCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is reached only from bind, so each field holds a view found in the inflated
   * tree.
   */
  private RxDeliveryReviewPrescriptionsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull KdsImpliedButton closeBtn, @NonNull TextView deliveryPrescriptionCount,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deliveryPrescriptionCount = deliveryPrescriptionCount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout params from a parent, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet root, which bind needs; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.rx_delivery_review_prescriptions_bottom_sheet, parent,
        false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryReviewPrescriptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.close_btn;
      KdsImpliedButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.delivery_prescription_count;
      TextView deliveryPrescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrescriptionCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three lookups pass.
      return new RxDeliveryReviewPrescriptionsBottomSheetBinding((FrameLayout) rootView, closeBtn,
          deliveryPrescriptionCount, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if close_btn is missing, id still equals R.id.close_btn and the later two ids are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
