/*
 * Binds the pharmacy locator details layout, whose root is a NestedScrollView, to one object with
 * non-null fields for the direction icon and text, the store name, address, hours, phone number
 * and icon, and a details list. Inflate builds R.layout.pharmacy_locator_details_fragment and
 * passes its root to bind. bind looks up eight child ids in order and throws naming the first one
 * that is absent. rxTrackerStatusPrescriptionHeaderLayout is not looked up: it is the root view
 * itself, so it and getRoot return the same object.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLocatorDetailsFragmentBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to NestedScrollView. The same reference is also
   * held in rxTrackerStatusPrescriptionHeaderLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView pharmacyLocatorDetailsDirectionIcon;

  @NonNull
  public final TextView pharmacyLocatorDetailsDirectionText;

  @NonNull
  public final RecyclerView pharmacyLocatorDetailsRecyclerView;

  @NonNull
  public final TextView pharmacyLocatorDetailsStoreAddress;

  @NonNull
  public final TextView pharmacyLocatorDetailsStoreHours;

  @NonNull
  public final ImageView pharmacyLocatorDetailsStoreIcon;

  @NonNull
  public final TextView pharmacyLocatorDetailsStoreName;

  @NonNull
  public final TextView pharmacyLocatorDetailsStorePhoneNumber;

  /**
   * Set from the root in bind, not from a child lookup, so it always refers to the same view as
   * getRoot.
   */
  @NonNull
  public final NestedScrollView rxTrackerStatusPrescriptionHeaderLayout;

  /**
   * Private, so instances come only from bind once all eight children are found.
   */
  private PharmacyLocatorDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView pharmacyLocatorDetailsDirectionIcon,
      @NonNull TextView pharmacyLocatorDetailsDirectionText,
      @NonNull RecyclerView pharmacyLocatorDetailsRecyclerView,
      @NonNull TextView pharmacyLocatorDetailsStoreAddress,
      @NonNull TextView pharmacyLocatorDetailsStoreHours,
      @NonNull ImageView pharmacyLocatorDetailsStoreIcon,
      @NonNull TextView pharmacyLocatorDetailsStoreName,
      @NonNull TextView pharmacyLocatorDetailsStorePhoneNumber,
      @NonNull NestedScrollView rxTrackerStatusPrescriptionHeaderLayout) {
    this.rootView = rootView;
    this.pharmacyLocatorDetailsDirectionIcon = pharmacyLocatorDetailsDirectionIcon;
    this.pharmacyLocatorDetailsDirectionText = pharmacyLocatorDetailsDirectionText;
    this.pharmacyLocatorDetailsRecyclerView = pharmacyLocatorDetailsRecyclerView;
    this.pharmacyLocatorDetailsStoreAddress = pharmacyLocatorDetailsStoreAddress;
    this.pharmacyLocatorDetailsStoreHours = pharmacyLocatorDetailsStoreHours;
    this.pharmacyLocatorDetailsStoreIcon = pharmacyLocatorDetailsStoreIcon;
    this.pharmacyLocatorDetailsStoreName = pharmacyLocatorDetailsStoreName;
    this.pharmacyLocatorDetailsStorePhoneNumber = pharmacyLocatorDetailsStorePhoneNumber;
    this.rxTrackerStatusPrescriptionHeaderLayout = rxTrackerStatusPrescriptionHeaderLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no parent layout params, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind gets the layout's own root. With attaching on, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.pharmacy_locator_details_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks here to the throw below, with id holding the id that was not found.
    // Success on all eight lookups returns from inside the block.
    missingId: {
      id = R.id.pharmacy_locator_details_direction_icon;
      ImageView pharmacyLocatorDetailsDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsDirectionIcon == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_direction_text;
      TextView pharmacyLocatorDetailsDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsDirectionText == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_recycler_view;
      RecyclerView pharmacyLocatorDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_store_address;
      TextView pharmacyLocatorDetailsStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsStoreAddress == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_store_hours;
      TextView pharmacyLocatorDetailsStoreHours = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsStoreHours == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_store_icon;
      ImageView pharmacyLocatorDetailsStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsStoreIcon == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_store_name;
      TextView pharmacyLocatorDetailsStoreName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsStoreName == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_details_store_phone_number;
      TextView pharmacyLocatorDetailsStorePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorDetailsStorePhoneNumber == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because child lookups look below the root. A
      // cast failure here throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView rxTrackerStatusPrescriptionHeaderLayout = (NestedScrollView) rootView;

      // Casts the same root a second time, so both the rootView field and
      // rxTrackerStatusPrescriptionHeaderLayout hold one object.
      return new PharmacyLocatorDetailsFragmentBinding((NestedScrollView) rootView,
          pharmacyLocatorDetailsDirectionIcon, pharmacyLocatorDetailsDirectionText,
          pharmacyLocatorDetailsRecyclerView, pharmacyLocatorDetailsStoreAddress,
          pharmacyLocatorDetailsStoreHours, pharmacyLocatorDetailsStoreIcon,
          pharmacyLocatorDetailsStoreName, pharmacyLocatorDetailsStorePhoneNumber,
          rxTrackerStatusPrescriptionHeaderLayout);
    }
    // For example, if the first three lookups succeed and store_address is absent, id is
    // R.id.pharmacy_locator_details_store_address, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
