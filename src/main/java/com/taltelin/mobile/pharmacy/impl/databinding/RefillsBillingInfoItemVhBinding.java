/*
 * Wraps the billing info item layout, whose root is a MaterialCardView, and exposes its radio
 * button, card wrapper frame and nested wallet card binding as fields. inflate hands the inflated
 * root to bind, which checks the children in order and throws naming the first one absent. The
 * root view is itself billingCardWrapper, so getRoot and that field return the same object.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsBillingInfoItemVhBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView billingCardWrapper;

  /**
   * Nested binding built by WalletCardInfoBinding.bind from the view found under card_container.
   */
  @NonNull
  public final WalletCardInfoBinding cardContainer;

  @NonNull
  public final FrameLayout cardWrapper;

  @NonNull
  public final RadioButton ccRadioBtn;

  private RefillsBillingInfoItemVhBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView billingCardWrapper, @NonNull WalletCardInfoBinding cardContainer,
      @NonNull FrameLayout cardWrapper, @NonNull RadioButton ccRadioBtn) {
    this.rootView = rootView;
    this.billingCardWrapper = billingCardWrapper;
    this.cardContainer = cardContainer;
    this.cardWrapper = cardWrapper;
    this.ccRadioBtn = ccRadioBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsBillingInfoItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsBillingInfoItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and does not attach; attaching happens
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.refills_billing_info_item_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsBillingInfoItemVhBinding bind(@NonNull View rootView) {
    // The root doubles as billingCardWrapper. This cast runs before any lookup, so a root that is
    // not a MaterialCardView throws ClassCastException before any missing-view check.
    MaterialCardView billingCardWrapper = (MaterialCardView) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failed id in place. With
    // card_container present but card_wrapper absent, the message names card_wrapper and
    // cc_radio_btn is never searched.
    missingId: {
      id = R.id.card_container;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      WalletCardInfoBinding binding_cardContainer = WalletCardInfoBinding.bind(cardContainer);

      id = R.id.card_wrapper;
      FrameLayout cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.cc_radio_btn;
      RadioButton ccRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ccRadioBtn == null) {
        break missingId;
      }

      return new RefillsBillingInfoItemVhBinding((MaterialCardView) rootView, billingCardWrapper,
          binding_cardContainer, cardWrapper, ccRadioBtn);
    }
    // Reached only by a break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
