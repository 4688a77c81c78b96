/*
 * Binds an address list item rooted in a MaterialCardView, with three text lines and a radio
 * button. bind looks up the children in order and throws naming the first missing one. The root
 * card is stored both as the private root and as shippingAddressCardWrapper. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsShippingAddressItemVhBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cityState;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * The same object as the result of getRoot.
   */
  @NonNull
  public final MaterialCardView shippingAddressCardWrapper;

  @NonNull
  public final RadioButton shippingAddressRadioBtn;

  private RefillsShippingAddressItemVhBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cityState, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull MaterialCardView shippingAddressCardWrapper,
      @NonNull RadioButton shippingAddressRadioBtn) {
    this.rootView = rootView;
    this.cityState = cityState;
    this.line1 = line1;
    this.line2 = line2;
    this.shippingAddressCardWrapper = shippingAddressCardWrapper;
    this.shippingAddressRadioBtn = shippingAddressRadioBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsShippingAddressItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsShippingAddressItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.refills_shipping_address_item_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsShippingAddressItemVhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so a break carries the missing one out of the block.
    // With city_state and line1 present but line2 absent, the message names line2.
    missingId: {
      id = R.id.city_state;
      TextView cityState = ViewBindings.findChildViewById(rootView, id);
      if (cityState == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root cast sits between lookups: it runs after line2 is found and before the radio
      // button is checked. A root that is not a MaterialCardView therefore throws
      // ClassCastException here, even if the radio button is also missing.
      MaterialCardView shippingAddressCardWrapper = (MaterialCardView) rootView;

      id = R.id.shipping_address_radio_btn;
      RadioButton shippingAddressRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressRadioBtn == null) {
        break missingId;
      }

      // The single cast reference fills both the root slot and the wrapper field.
      return new RefillsShippingAddressItemVhBinding(shippingAddressCardWrapper, cityState, line1,
          line2, shippingAddressCardWrapper, shippingAddressRadioBtn);
    }
    // Reached only through a break; the resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
