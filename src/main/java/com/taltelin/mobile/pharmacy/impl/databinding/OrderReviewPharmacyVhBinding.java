/*
 * Holds typed references to the ConstraintLayout root of the order_review_pharmacy_vh layout and
 * its seven required children: a divider, a logo image, four text views and a button. Both inflate
 * overloads finish in bind, which finds each child by id in a fixed order. bind either passes all
 * of them to the private constructor or throws an exception naming the first id that is absent.
 * The fields are final and public, so holders of an instance read the views directly and cannot
 * swap them.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class OrderReviewPharmacyVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView storeAddressLine;

  /**
   * Bound from the id store_address_line_2; unlike the id, the field name has no underscore before
   * the digit.
   */
  @NonNull
  public final TextView storeAddressLine2;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final Button viewButton;

  private OrderReviewPharmacyVhBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView logo, @NonNull TextView prescriptionCount,
      @NonNull TextView storeAddressLine, @NonNull TextView storeAddressLine2,
      @NonNull TextView storeName, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = logo;
    this.prescriptionCount = prescriptionCount;
    this.storeAddressLine = storeAddressLine;
    this.storeAddressLine2 = storeAddressLine2;
    this.storeName = storeName;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReviewPharmacyVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewPharmacyVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not parent, is returned. Attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_review_pharmacy_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewPharmacyVhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of name, from divider to view_button. If several views
    // are missing, the message names only the alphabetically first; for example, missing both logo
    // and view_button reports logo.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      id = R.id.store_address_line;
      TextView storeAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine == null) {
        break missingId;
      }

      id = R.id.store_address_line_2;
      TextView storeAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine2 == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // lookup has succeeded.
      return new OrderReviewPharmacyVhBinding((ConstraintLayout) rootView, divider, logo,
          prescriptionCount, storeAddressLine, storeAddressLine2, storeName, viewButton);
    }
    // getResourceName may itself throw Resources.NotFoundException if the id does not resolve.
    // Otherwise the message carries the full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
