/*
 * Gives typed access to six child views of the checkout address layout plus its root. bind checks
 * each child id in turn and throws naming the first one that is missing. The root view itself
 * fills the checkoutAddressView field, so that field and getRoot() return the same object.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutAddressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Bound as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView addressChangeButton;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final KdsMessage addressIneligibleMessage;

  @NonNull
  public final ProgressBar addressLoading;

  /**
   * Not looked up by id. bind assigns the root view here, so this field duplicates getRoot() under
   * another name.
   */
  @NonNull
  public final ConstraintLayout checkoutAddressView;

  @NonNull
  public final Guideline verticalGuide;

  private CheckoutAddressViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressChangeButton, @NonNull TextView addressHeader,
      @NonNull KdsMessage addressIneligibleMessage, @NonNull ProgressBar addressLoading,
      @NonNull ConstraintLayout checkoutAddressView, @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.address = address;
    this.addressChangeButton = addressChangeButton;
    this.addressHeader = addressHeader;
    this.addressIneligibleMessage = addressIneligibleMessage;
    this.addressLoading = addressLoading;
    this.checkoutAddressView = checkoutAddressView;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters, but attached only through the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressViewBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_change_button;
      TextView addressChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (addressChangeButton == null) {
        break missingId;
      }

      id = R.id.address_header;
      TextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.address_ineligible_message;
      KdsMessage addressIneligibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressIneligibleMessage == null) {
        break missingId;
      }

      id = R.id.address_loading;
      ProgressBar addressLoading = ViewBindings.findChildViewById(rootView, id);
      if (addressLoading == null) {
        break missingId;
      }

      // The cast happens before vertical_guide is checked. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even if later views are also missing.
      ConstraintLayout checkoutAddressView = (ConstraintLayout) rootView;

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // rootView and checkoutAddressView are the same reference, passed twice.
      return new CheckoutAddressViewBinding((ConstraintLayout) rootView, address,
          addressChangeButton, addressHeader, addressIneligibleMessage, addressLoading,
          checkoutAddressView, verticalGuide);
    }
    // Example: with all other views present but vertical_guide absent, id is R.id.vertical_guide
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
