/*
 * Binds a pharmacy row layout: a LinearLayout root with name, street-address and city text views
 * and a select-all checkbox. inflate creates the layout and passes it to bind. bind looks up the
 * four children by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryPharmacyViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyAddress1;

  @NonNull
  public final TextView pharmacyCity;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final CheckBox selectAllCheckbox;

  private RxDeliveryPharmacyViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyAddress1, @NonNull TextView pharmacyCity,
      @NonNull TextView pharmacyName, @NonNull CheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.pharmacyAddress1 = pharmacyAddress1;
    this.pharmacyCity = pharmacyCity;
    this.pharmacyName = pharmacyName;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryPharmacyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryPharmacyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rx_delivery_pharmacy_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryPharmacyViewHolderBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message below.
    int id;
    missingId: {
      id = R.id.pharmacy_address1;
      TextView pharmacyAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddress1 == null) {
        break missingId;
      }

      id = R.id.pharmacy_city;
      TextView pharmacyCity = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyCity == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      // Checked last. If only select_all_checkbox is absent, the three text views already found
      // are discarded and the message names select_all_checkbox.
      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException.
      return new RxDeliveryPharmacyViewHolderBinding((LinearLayout) rootView, pharmacyAddress1,
          pharmacyCity, pharmacyName, selectAllCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
