/*
 * Binds the edit-address form card, a CardView root holding a container, four generic text inputs
 * and a state spinner. bind looks up the six children by id in order and builds an instance only
 * when all six are present. The first absent child stops the search with a NullPointerException
 * naming its id. The edit-address screen binding calls bind on its included form, and inflate can
 * also create the card on its own.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientEditAddressFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up under R.id.editAddressContainer, the only camel-case id in this layout, so a rename
   * to match the others must change that lookup too.
   */
  @NonNull
  public final ConstraintLayout editAddressContainer;

  @NonNull
  public final KdsGenericInput etAddress1;

  @NonNull
  public final KdsGenericInput etAddress2;

  @NonNull
  public final KdsGenericInput etCity;

  @NonNull
  public final KdsGenericInput etZipCode;

  @NonNull
  public final KdsSpinner stateSpinner;

  /**
   * Private, so a form binding exists only after bind has found every child.
   */
  private PatientEditAddressFormBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout editAddressContainer, @NonNull KdsGenericInput etAddress1,
      @NonNull KdsGenericInput etAddress2, @NonNull KdsGenericInput etCity,
      @NonNull KdsGenericInput etZipCode, @NonNull KdsSpinner stateSpinner) {
    this.rootView = rootView;
    this.editAddressContainer = editAddressContainer;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etZipCode = etZipCode;
    this.stateSpinner = stateSpinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientEditAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card gets no container layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientEditAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the card matching layout params, and false keeps the card as the return
    // value; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_edit_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientEditAddressFormBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its id is reported below.
    int id;
    // Each failed lookup breaks out with id still set. For example, if et_city and et_zip_code are
    // both absent, id ends as R.id.et_city and the zip code is never checked.
    missingId: {
      id = R.id.editAddressContainer;
      ConstraintLayout editAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (editAddressContainer == null) {
        break missingId;
      }

      id = R.id.et_address1;
      KdsGenericInput etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address2;
      KdsGenericInput etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_city;
      KdsGenericInput etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      KdsGenericInput etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      KdsSpinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new PatientEditAddressFormBinding((CardView) rootView, editAddressContainer,
          etAddress1, etAddress2, etCity, etZipCode, stateSpinner);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
