/*
 * Binds the contact-info card layout, a CardView root with an email input, two phone inputs and
 * two text views. It can be inflated on its own or bound to an existing view; the
 * contact-and-notifications screen binding calls bind on its included contact section. bind checks
 * the five ids in order and throws a NullPointerException naming the first one that is absent, so
 * the public fields are never null.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientContactInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsEmailInput etEmail;

  /**
   * Home and mobile numbers use the same input class and differ only by id, et_home_phone versus
   * et_mobile_phone, so a swapped id would bind each field to the other input without any error.
   */
  @NonNull
  public final KdsPhoneInput etHomePhone;

  @NonNull
  public final KdsPhoneInput etMobilePhone;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvContactInfoSubheader;

  private PatientContactInfoBinding(@NonNull CardView rootView, @NonNull KdsEmailInput etEmail,
      @NonNull KdsPhoneInput etHomePhone, @NonNull KdsPhoneInput etMobilePhone,
      @NonNull TextView tvContactInfo, @NonNull TextView tvContactInfoSubheader) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etHomePhone = etHomePhone;
    this.etMobilePhone = etMobilePhone;
    this.tvContactInfo = tvContactInfo;
    this.tvContactInfoSubheader = tvContactInfoSubheader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and false makes the call return the
    // card itself; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientContactInfoBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its id is reported below.
    int id;
    // A break leaves id at the failing lookup. For example, if both phone inputs are absent, the
    // search stops at et_home_phone and never checks et_mobile_phone.
    missingId: {
      id = R.id.et_email;
      KdsEmailInput etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_home_phone;
      KdsPhoneInput etHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (etHomePhone == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      KdsPhoneInput etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_info_subheader;
      TextView tvContactInfoSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfoSubheader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new PatientContactInfoBinding((CardView) rootView, etEmail, etHomePhone, etMobilePhone,
          tvContactInfo, tvContactInfoSubheader);
    }
    // Turns the numeric id into its resource name, so the message reads as the layout id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
