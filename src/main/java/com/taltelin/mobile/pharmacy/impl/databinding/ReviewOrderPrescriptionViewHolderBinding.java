/*
 * Gives typed access to one prescription row of the reviewed order: a LinearLayout root holding
 * the medicine title, a KdsTag status, a separator, and title/value pairs for the amount and the
 * estimated pickup. The inflate overloads create the layout and pass its root to bind. bind
 * resolves the seven views in declaration order. It either returns a binding holding all of them
 * or throws a NullPointerException that names the first id it could not find.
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

import com.taltelin.design.components.KdsTag;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the review_order_prescription_view_holder layout: a prescription of the reviewed order.
 */
public final class ReviewOrderPrescriptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicineTitle;

  /**
   * A design-system tag view rather than a TextView, so its lookup in bind is typed to KdsTag.
   */
  @NonNull
  public final KdsTag medicineStatus;

  @NonNull
  public final TextView medicineAmountTitle;

  @NonNull
  public final TextView medicineAmountValue;

  @NonNull
  public final View medicineSeparator;

  @NonNull
  public final TextView medicineEstPickupTitle;

  @NonNull
  public final TextView medicineEstPickupValue;

  /**
   * Takes views that bind has already resolved; it is private, so a binding never exists with a
   * missing view.
   */
  private ReviewOrderPrescriptionViewHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView medicineTitle, @NonNull KdsTag medicineStatus, @NonNull TextView medicineAmountTitle, @NonNull TextView medicineAmountValue, @NonNull View medicineSeparator, @NonNull TextView medicineEstPickupTitle, @NonNull TextView medicineEstPickupValue) {
    this.rootView = rootView;
    this.medicineTitle = medicineTitle;
    this.medicineStatus = medicineStatus;
    this.medicineAmountTitle = medicineAmountTitle;
    this.medicineAmountValue = medicineAmountValue;
    this.medicineSeparator = medicineSeparator;
    this.medicineEstPickupTitle = medicineEstPickupTitle;
    this.medicineEstPickupValue = medicineEstPickupValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, so the container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewOrderPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root and not parent; the view is added separately below.
    View root = inflater.inflate(R.layout.review_order_prescription_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOrderPrescriptionViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it and skips the
    // constructor call.
    missingId: {
      id = R.id.medicine_title;
      TextView medicineTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicineTitle == null) {
        break missingId;
      }

      id = R.id.medicine_status;
      KdsTag medicineStatus = ViewBindings.findChildViewById(rootView, id);
      if (medicineStatus == null) {
        break missingId;
      }

      id = R.id.medicine_amount_title;
      TextView medicineAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicineAmountTitle == null) {
        break missingId;
      }

      id = R.id.medicine_amount_value;
      TextView medicineAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (medicineAmountValue == null) {
        break missingId;
      }

      id = R.id.medicine_separator;
      View medicineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (medicineSeparator == null) {
        break missingId;
      }

      id = R.id.medicine_est_pickup_title;
      TextView medicineEstPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicineEstPickupTitle == null) {
        break missingId;
      }

      id = R.id.medicine_est_pickup_value;
      TextView medicineEstPickupValue = ViewBindings.findChildViewById(rootView, id);
      if (medicineEstPickupValue == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a LinearLayout, which matches the
      // return type of getRoot.
      return new ReviewOrderPrescriptionViewHolderBinding((LinearLayout) rootView, medicineTitle, medicineStatus, medicineAmountTitle, medicineAmountValue, medicineSeparator, medicineEstPickupTitle, medicineEstPickupValue);
    }
    // getResourceName turns the int id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
