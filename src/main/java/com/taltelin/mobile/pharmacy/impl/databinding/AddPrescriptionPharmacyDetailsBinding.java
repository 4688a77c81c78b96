/*
 * Holds typed references to the add_prescription_pharmacy_details layout, whose root is a
 * LinearLayout. The nine children are the location button text, the pharmacy name, both address
 * lines and the phone number, the promise time header and value, and a KdsMessage for a
 * promise-time error. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order and either builds the holder or throws for the first missing id. Callers fill and toggle
 * these views through the public final fields.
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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionPharmacyDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; every field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectOrChangeLocation;

  @NonNull
  public final TextView pharmacyAddressLine;

  @NonNull
  public final TextView pharmacyAddressLine2;

  @NonNull
  public final TextView pharmacyHeader;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView pharmacyPhoneNumber;

  /**
   * Found by the same generic lookup as the text views, so the assignment casts the result; a view
   * with this id that is not a KdsMessage causes a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final KdsMessage promiseTimeError;

  @NonNull
  public final TextView promiseTimeHeader;

  @NonNull
  public final TextView promiseTimeValue;

  private AddPrescriptionPharmacyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectOrChangeLocation, @NonNull TextView pharmacyAddressLine,
      @NonNull TextView pharmacyAddressLine2, @NonNull TextView pharmacyHeader,
      @NonNull TextView pharmacyName, @NonNull TextView pharmacyPhoneNumber,
      @NonNull KdsMessage promiseTimeError, @NonNull TextView promiseTimeHeader,
      @NonNull TextView promiseTimeValue) {
    this.rootView = rootView;
    this.btnSelectOrChangeLocation = btnSelectOrChangeLocation;
    this.pharmacyAddressLine = pharmacyAddressLine;
    this.pharmacyAddressLine2 = pharmacyAddressLine2;
    this.pharmacyHeader = pharmacyHeader;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhoneNumber = pharmacyPhoneNumber;
    this.promiseTimeError = promiseTimeError;
    this.promiseTimeHeader = promiseTimeHeader;
    this.promiseTimeValue = promiseTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, not the parent, and
    // bind receives the LinearLayout; the parent is used only to make layout params.
    View root = inflater.inflate(R.layout.add_prescription_pharmacy_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here before any
      // binding is done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionPharmacyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if pharmacy_name and
    // promise_time_value are both missing, the loop stops at pharmacy_name and only that id is
    // reported.
    missingId: {
      id = R.id.btn_select_or_change_location;
      TextView btnSelectOrChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOrChangeLocation == null) {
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

      id = R.id.pharmacy_header;
      TextView pharmacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyHeader == null) {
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

      id = R.id.promise_time_error;
      KdsMessage promiseTimeError = ViewBindings.findChildViewById(rootView, id);
      if (promiseTimeError == null) {
        break missingId;
      }

      id = R.id.promise_time_header;
      TextView promiseTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (promiseTimeHeader == null) {
        break missingId;
      }

      id = R.id.promise_time_value;
      TextView promiseTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (promiseTimeValue == null) {
        break missingId;
      }

      // Runs only after all nine lookups are non-null; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new AddPrescriptionPharmacyDetailsBinding((LinearLayout) rootView,
          btnSelectOrChangeLocation, pharmacyAddressLine, pharmacyAddressLine2, pharmacyHeader,
          pharmacyName, pharmacyPhoneNumber, promiseTimeError, promiseTimeHeader, promiseTimeValue);
    }
    // The resource name of the failed id makes the NullPointerException message point to the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
