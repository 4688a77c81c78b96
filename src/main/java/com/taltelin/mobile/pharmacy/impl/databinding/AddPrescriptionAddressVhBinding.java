/*
 * Binds the add_prescription_address_vh layout, a ConstraintLayout holding three TextViews, a
 * divider View and a RadioButton, to typed public fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the five children by id, in order of id name, and builds the
 * binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionAddressVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView cityAndState;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioButton;

  private AddPrescriptionAddressVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull TextView cityAndState,
      @NonNull View divider, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.cityAndState = cityAndState;
    this.divider = divider;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionAddressVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionAddressVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attach, because inflating with attach true would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.add_prescription_address_vh, parent, false);
    // When attachToParent is true, parent must be non-null despite the annotation, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionAddressVhBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id,
    // skipping the constructor. For example, if city_and_state is absent, address1 and address2
    // are found, and control leaves with id equal to R.id.city_and_state.
    missingId: {
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.city_and_state;
      TextView cityAndState = ViewBindings.findChildViewById(rootView, id);
      if (cityAndState == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddPrescriptionAddressVhBinding((ConstraintLayout) rootView, address1, address2,
          cityAndState, divider, radioButton);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
