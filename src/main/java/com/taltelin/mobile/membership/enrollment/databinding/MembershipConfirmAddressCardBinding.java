// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Holds typed references to the LinearLayout root of the membership_confirm_address_card layout
 * and its two TextView children, so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads, which pass the new root to bind, or
 * hand an already inflated view straight to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find, so an instance never holds a null view.
 */
public final class MembershipConfirmAddressCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmEnrollmentAddress;

  @NonNull
  public final TextView confirmEnrollmentAddressEditAddress;

  private MembershipConfirmAddressCardBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmEnrollmentAddress, @NonNull TextView confirmEnrollmentAddressEditAddress) {
    this.rootView = rootView;
    this.confirmEnrollmentAddress = confirmEnrollmentAddress;
    this.confirmEnrollmentAddressEditAddress = confirmEnrollmentAddressEditAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipConfirmAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipConfirmAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because with true inflate would return parent rather than
    // the card's own root, and bind needs that root; parent still supplies layout params to the
    // new root.
    View root = inflater.inflate(R.layout.membership_confirm_address_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipConfirmAddressCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.confirm_enrollment_address;
      TextView confirmEnrollmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmEnrollmentAddress == null) {
        break missingId;
      }

      id = R.id.confirm_enrollment_address_edit_address;
      TextView confirmEnrollmentAddressEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmEnrollmentAddressEditAddress == null) {
        break missingId;
      }

      return new MembershipConfirmAddressCardBinding((LinearLayout) rootView, confirmEnrollmentAddress, confirmEnrollmentAddressEditAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
