/*
 * Gives typed access to the refill review prescriptions card, a CardView showing an estimated
 * total KdsPrice, pharmacy name, address lines and phone number, a prescription count, a promise
 * time and a view-prescriptions control. Either inflate overload ends in bind, and bind also
 * accepts a root inflated elsewhere. bind checks the seven child views once and stores them in
 * public final fields, or throws, naming the first one it cannot find.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillReviewPrescriptionsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as getRoot; bind uses the root itself for it.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final KdsPrice estimatedTotal;

  @NonNull
  public final TextView pharmacyAddressLine;

  @NonNull
  public final TextView pharmacyAddressLine2;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView pharmacyPhoneNumber;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView promiseTime;

  /**
   * Declared as a TextView, so the view under view_prescriptions_btn in the layout must be a
   * TextView or one of its subclasses.
   */
  @NonNull
  public final TextView viewPrescriptionsBtn;

  /**
   * Private; bind is the only caller and passes values already checked for null.
   */
  private RefillReviewPrescriptionsCardBinding(@NonNull CardView rootView,
      @NonNull CardView contentCard, @NonNull KdsPrice estimatedTotal,
      @NonNull TextView pharmacyAddressLine, @NonNull TextView pharmacyAddressLine2,
      @NonNull TextView pharmacyName, @NonNull TextView pharmacyPhoneNumber,
      @NonNull TextView prescriptionCount, @NonNull TextView promiseTime,
      @NonNull TextView viewPrescriptionsBtn) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.estimatedTotal = estimatedTotal;
    this.pharmacyAddressLine = pharmacyAddressLine;
    this.pharmacyAddressLine2 = pharmacyAddressLine2;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhoneNumber = pharmacyPhoneNumber;
    this.prescriptionCount = prescriptionCount;
    this.promiseTime = promiseTime;
    this.viewPrescriptionsBtn = viewPrescriptionsBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static RefillReviewPrescriptionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReviewPrescriptionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.refill_review_prescriptions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from estimated_total to view_prescriptions_btn, and stop at the
   * first one that returns null.
   */
  @NonNull
  public static RefillReviewPrescriptionsCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The root is cast before any id is set, so a wrong root type fails before any child is
      // searched; definite assignment of id still holds because every break follows an assignment
      // to it.
      CardView contentCard = (CardView) rootView;

      id = R.id.estimated_total;
      KdsPrice estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_line;
      TextView pharmacyAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressLine == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_line2;
      TextView pharmacyAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressLine2 == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_number;
      TextView pharmacyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      id = R.id.promise_time;
      TextView promiseTime = ViewBindings.findChildViewById(rootView, id);
      if (promiseTime == null) {
        break missingId;
      }

      id = R.id.view_prescriptions_btn;
      TextView viewPrescriptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrescriptionsBtn == null) {
        break missingId;
      }

      return new RefillReviewPrescriptionsCardBinding((CardView) rootView, contentCard,
          estimatedTotal, pharmacyAddressLine, pharmacyAddressLine2, pharmacyName,
          pharmacyPhoneNumber, prescriptionCount, promiseTime, viewPrescriptionsBtn);
    }
    // The message uses the resource name of id, so with promise_time missing it ends in that id's
    // name, even if view_prescriptions_btn is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
