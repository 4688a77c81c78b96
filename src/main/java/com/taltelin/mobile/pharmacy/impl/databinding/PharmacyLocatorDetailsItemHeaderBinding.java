/*
 * Binds the details item header layout, a FrameLayout root holding one TextView, to an object with
 * a single non-null field. Inflate builds R.layout.pharmacy_locator_details_item_header, and bind
 * finds the text view by id or throws naming that id.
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

public final class PharmacyLocatorDetailsItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pharmacyLocatorDetailsItemHeader;

  private PharmacyLocatorDetailsItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pharmacyLocatorDetailsItemHeader) {
    this.rootView = rootView;
    this.pharmacyLocatorDetailsItemHeader = pharmacyLocatorDetailsItemHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind gets the FrameLayout root, not the parent. A requested
    // attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_locator_details_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemHeaderBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; a missing view throws straight from the if.
    int id = R.id.pharmacy_locator_details_item_header;
    TextView pharmacyLocatorDetailsItemHeader = ViewBindings.findChildViewById(rootView, id);
    if (pharmacyLocatorDetailsItemHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new PharmacyLocatorDetailsItemHeaderBinding((FrameLayout) rootView,
        pharmacyLocatorDetailsItemHeader);
  }
}
