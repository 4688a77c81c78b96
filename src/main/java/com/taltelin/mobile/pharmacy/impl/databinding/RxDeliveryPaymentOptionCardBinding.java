/*
 * Binds the delivery payment option card to its parts: a charged-card message, a progress bar, a
 * wrapper FrameLayout, a disclaimer checkbox, and two included layouts wrapped as nested wallet
 * bindings. inflate creates the layout under a CardView root and hands it to bind. bind looks up
 * children by ID in a fixed order and leaves a labeled block at the first null, naming that ID in
 * a NullPointerException. Both nested bindings are built on every successful bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryPaymentOptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsMessage cardChargedMessage;

  /**
   * Nested binding for the view under card_data_container, built by WalletCardInfoBinding.bind.
   */
  @NonNull
  public final WalletCardInfoBinding cardDataContainer;

  @NonNull
  public final ProgressBar cardProgressBar;

  /**
   * Nested binding for the view under empty_card_container, built by WalletNoCardsBinding.bind. It
   * is held alongside cardDataContainer rather than in place of it.
   */
  @NonNull
  public final WalletNoCardsBinding emptyCardContainer;

  @NonNull
  public final FrameLayout paymentCardWrapper;

  /**
   * Holds the same object as getRoot, as set in bind.
   */
  @NonNull
  public final CardView paymentContentCard;

  @NonNull
  public final CheckBox paymentDisclaimerCheck;

  private RxDeliveryPaymentOptionCardBinding(@NonNull CardView rootView,
      @NonNull KdsMessage cardChargedMessage, @NonNull WalletCardInfoBinding cardDataContainer,
      @NonNull ProgressBar cardProgressBar, @NonNull WalletNoCardsBinding emptyCardContainer,
      @NonNull FrameLayout paymentCardWrapper, @NonNull CardView paymentContentCard,
      @NonNull CheckBox paymentDisclaimerCheck) {
    this.rootView = rootView;
    this.cardChargedMessage = cardChargedMessage;
    this.cardDataContainer = cardDataContainer;
    this.cardProgressBar = cardProgressBar;
    this.emptyCardContainer = emptyCardContainer;
    this.paymentCardWrapper = paymentCardWrapper;
    this.paymentContentCard = paymentContentCard;
    this.paymentDisclaimerCheck = paymentDisclaimerCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryPaymentOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryPaymentOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it. Attaching
    // is then done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rx_delivery_payment_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryPaymentOptionCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.card_charged_message;
      KdsMessage cardChargedMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardChargedMessage == null) {
        break missingId;
      }

      id = R.id.card_data_container;
      View cardDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDataContainer == null) {
        break missingId;
      }
      // Bound right after the null check, so the nested binding only receives a view that exists.
      WalletCardInfoBinding binding_cardDataContainer = WalletCardInfoBinding.bind(cardDataContainer);

      id = R.id.card_progress_bar;
      ProgressBar cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_card_container;
      View emptyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardContainer == null) {
        break missingId;
      }
      WalletNoCardsBinding binding_emptyCardContainer = WalletNoCardsBinding.bind(emptyCardContainer);

      id = R.id.payment_card_wrapper;
      FrameLayout paymentCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardWrapper == null) {
        break missingId;
      }

      // The root card doubles as the payment content card.
      CardView paymentContentCard = (CardView) rootView;

      // The root cast above needs no ID, so id still holds payment_card_wrapper until it is set
      // here.
      id = R.id.payment_disclaimer_check;
      CheckBox paymentDisclaimerCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentDisclaimerCheck == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as paymentContentCard, so both fields refer to
      // one CardView.
      return new RxDeliveryPaymentOptionCardBinding((CardView) rootView, cardChargedMessage,
          binding_cardDataContainer, cardProgressBar, binding_emptyCardContainer, paymentCardWrapper,
          paymentContentCard, paymentDisclaimerCheck);
    }
    // Reached only by break. For example, with empty_card_container absent, the wallet card
    // binding already built is dropped and the message names empty_card_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
