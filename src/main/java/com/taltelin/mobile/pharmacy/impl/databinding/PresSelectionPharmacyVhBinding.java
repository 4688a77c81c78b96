/*
 * Holds typed references to the six children of a pres_selection_pharmacy_vh view: the location
 * count, the logo, the store name, two address lines and the select-all checkbox. Every path to an
 * instance goes through bind, because the constructor is private and both inflate methods end by
 * calling it. bind checks the six ids one after another and throws on the first one missing, so
 * every field of a returned binding is non-null.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the pres_selection_pharmacy_vh layout: a pharmacy of the prescription selection, with its select-all box.
 */
public final class PresSelectionPharmacyVhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyLocationCount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeAddressLine;

  @NonNull
  public final TextView storeAddressLine2;

  @NonNull
  public final CheckBox selectAllCheckbox;

  private PresSelectionPharmacyVhBinding(@NonNull LinearLayout rootView, @NonNull TextView pharmacyLocationCount, @NonNull ImageView logo, @NonNull TextView storeName, @NonNull TextView storeAddressLine, @NonNull TextView storeAddressLine2, @NonNull CheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.pharmacyLocationCount = pharmacyLocationCount;
    this.logo = logo;
    this.storeName = storeName;
    this.storeAddressLine = storeAddressLine;
    this.storeAddressLine2 = storeAddressLine2;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresSelectionPharmacyVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresSelectionPharmacyVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false takes layout params from parent. The attach
    // happens below by calling addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.pres_selection_pharmacy_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresSelectionPharmacyVhBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups. When one lookup returns null, the break
    // skips the rest, so id holds exactly the first missing id; for example, a missing logo stops
    // the scan before store_name is checked.
    missingId: {
      id = R.id.pharmacy_location_count;
      TextView pharmacyLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocationCount == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_address_line;
      TextView storeAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine == null) {
        break missingId;
      }

      id = R.id.store_address_line2;
      TextView storeAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine2 == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout ties bind to layouts whose root is a LinearLayout; any
      // other root throws ClassCastException.
      return new PresSelectionPharmacyVhBinding((LinearLayout) rootView, pharmacyLocationCount, logo, storeName, storeAddressLine, storeAddressLine2, selectAllCheckbox);
    }
    // Resolves the missing id to its full resource name, so the message names the view rather than
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
