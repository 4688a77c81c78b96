/*
 * Binds one details item layout, a ConstraintLayout holding a title, an info text, a lunch-hour
 * message and a divider, to an object of non-null fields. Inflate builds
 * R.layout.pharmacy_locator_details_item and passes the root to bind. bind looks up the four ids
 * in order and either returns a full binding or throws naming the first id that is absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLocatorDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView pharmacyLocatorDetailsItemInfo;

  @NonNull
  public final TextView pharmacyLocatorDetailsItemTitle;

  @NonNull
  public final KdsMessage pharmacyLocatorDetailsLunchHourMsg;

  /**
   * Private, so every instance comes from bind with all four children found.
   */
  private PharmacyLocatorDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider divider, @NonNull TextView pharmacyLocatorDetailsItemInfo,
      @NonNull TextView pharmacyLocatorDetailsItemTitle,
      @NonNull KdsMessage pharmacyLocatorDetailsLunchHourMsg) {
    this.rootView = rootView;
    this.divider = divider;
    this.pharmacyLocatorDetailsItemInfo = pharmacyLocatorDetailsItemInfo;
    this.pharmacyLocatorDetailsItemTitle = pharmacyLocatorDetailsItemTitle;
    this.pharmacyLocatorDetailsLunchHourMsg = pharmacyLocatorDetailsLunchHourMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind always gets this layout's root. A requested attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.pharmacy_locator_details_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out to the throw, with id still naming the failing lookup. For
    // example, if title is absent, the divider and info lookups have passed and id holds
    // R.id.pharmacy_locator_details_item_title.
    missingId: {
      id = R.id.divider;
      KdsDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_item_info;
      TextView pharmacyLocatorDetailsItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsItemInfo == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_item_title;
      TextView pharmacyLocatorDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsItemTitle == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_lunch_hour_msg;
      KdsMessage pharmacyLocatorDetailsLunchHourMsg = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsLunchHourMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PharmacyLocatorDetailsItemBinding((ConstraintLayout) rootView, divider,
          pharmacyLocatorDetailsItemInfo, pharmacyLocatorDetailsItemTitle,
          pharmacyLocatorDetailsLunchHourMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
