/*
 * Binds the enroll-in-auto-refill card layout: a warning KdsMessage, a location button and five
 * text views, all under a CardView root. Unlike the other fields, enrollAutoRefillContainer is not
 * looked up. bind assigns it the root itself, so it and getRoot() refer to the same CardView. As
 * in the other bindings, inflate defers to bind, which throws on the first absent child and
 * otherwise builds a binding with no null fields.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class EnrollAutoRefillCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsMessage autoRefillWarningMessage;

  @NonNull
  public final Button btnSelectOrChangeLocation;

  /**
   * Always the same object as rootView, since bind, the only caller of the constructor, passes the
   * root for both.
   */
  @NonNull
  public final CardView enrollAutoRefillContainer;

  @NonNull
  public final TextView havePrescriptionsRefilledText;

  @NonNull
  public final TextView pharmacyAddressLine;

  @NonNull
  public final TextView pharmacyAddressLine2;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView pharmacyPhoneNumber;

  private EnrollAutoRefillCardBinding(@NonNull CardView rootView,
      @NonNull KdsMessage autoRefillWarningMessage, @NonNull Button btnSelectOrChangeLocation,
      @NonNull CardView enrollAutoRefillContainer,
      @NonNull TextView havePrescriptionsRefilledText, @NonNull TextView pharmacyAddressLine,
      @NonNull TextView pharmacyAddressLine2, @NonNull TextView pharmacyName,
      @NonNull TextView pharmacyPhoneNumber) {
    this.rootView = rootView;
    this.autoRefillWarningMessage = autoRefillWarningMessage;
    this.btnSelectOrChangeLocation = btnSelectOrChangeLocation;
    this.enrollAutoRefillContainer = enrollAutoRefillContainer;
    this.havePrescriptionsRefilledText = havePrescriptionsRefilledText;
    this.pharmacyAddressLine = pharmacyAddressLine;
    this.pharmacyAddressLine2 = pharmacyAddressLine2;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhoneNumber = pharmacyPhoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollAutoRefillCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollAutoRefillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater can still give the root layout params
    // from parent. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.enroll_auto_refill_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollAutoRefillCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven ids are searched in this order; a null result leaves id pointing at that id and jumps
    // past the return. For example, without btn_select_or_change_location and pharmacy_name, the
    // error names btn_select_or_change_location.
    missingId: {
      id = R.id.auto_refill_warning_message;
      KdsMessage autoRefillWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (autoRefillWarningMessage == null) {
        break missingId;
      }

      id = R.id.btn_select_or_change_location;
      Button btnSelectOrChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOrChangeLocation == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup and no null check, so this field cannot
      // trigger the missing-view error. The cast throws ClassCastException before any later lookup
      // if the root is not a CardView.
      CardView enrollAutoRefillContainer = (CardView) rootView;

      id = R.id.have_prescriptions_refilled_text;
      TextView havePrescriptionsRefilledText = ViewBindings.findChildViewById(rootView, id);
      if (havePrescriptionsRefilledText == null) {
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

      return new EnrollAutoRefillCardBinding((CardView) rootView, autoRefillWarningMessage,
          btnSelectOrChangeLocation, enrollAutoRefillContainer, havePrescriptionsRefilledText,
          pharmacyAddressLine, pharmacyAddressLine2, pharmacyName, pharmacyPhoneNumber);
    }
    // id never refers to the container, because that step sets no id. The name comes from
    // getResourceName in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
