/*
 * Gives typed access to a layout whose root is a FrameLayout holding a single TextView. Both
 * inflate overloads end in bind, which looks the text view up by id and either builds the binding
 * or throws an exception naming the absent id. The constructor is private, so bind is the only way
 * to create an instance, and every instance holds a non-null view.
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

public final class PharmacyLocatorDetailsItemServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by R.id.pharmacy_locator_details_item_service_name inside the root; it stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView pharmacyLocatorDetailsItemServiceName;

  private PharmacyLocatorDetailsItemServiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pharmacyLocatorDetailsItemServiceName) {
    this.rootView = rootView;
    this.pharmacyLocatorDetailsItemServiceName = pharmacyLocatorDetailsItemServiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorDetailsItemServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters until some caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. LayoutInflater would otherwise return the parent rather than this layout's
    // root, so attaching happens below instead.
    View root = inflater.inflate(R.layout.pharmacy_locator_details_item_service, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.pharmacy_locator_details_item_service_name;
      TextView pharmacyLocatorDetailsItemServiceName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsItemServiceName == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a FrameLayout raises
      // ClassCastException rather than the missing-view error.
      return new PharmacyLocatorDetailsItemServiceBinding((FrameLayout) rootView,
          pharmacyLocatorDetailsItemServiceName);
    }
    // getResourceName returns the package:type/entry form, so the message names the view rather
    // than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
