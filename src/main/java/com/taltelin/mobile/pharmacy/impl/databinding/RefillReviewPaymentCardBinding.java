/*
 * Gives typed access to the refill review payment card, a CardView holding pay-online and
 * pay-at-store radio buttons, a payment disclaimer checkbox, loyalty card header, body and add
 * button, a charged-card KdsMessage, a progress bar and a payment card wrapper. bind hands two of
 * its children to WalletCardInfoBinding and WalletNoCardsBinding, so those fields hold nested
 * bindings rather than raw views. Either inflate overload ends in bind, which throws, naming the
 * first required child it cannot find.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillReviewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addLoyaltyBtn;

  @NonNull
  public final KdsMessage cardChargedMessage;

  /**
   * A nested binding, not a view; its root is the child found under card_data_container.
   */
  @NonNull
  public final WalletCardInfoBinding cardDataContainer;

  @NonNull
  public final ProgressBar cardProgressBar;

  /**
   * Holds the same object as getRoot, since bind takes the root itself for it instead of searching
   * for a child.
   */
  @NonNull
  public final CardView contentCard;

  /**
   * Nested binding over the child found under empty_card_container.
   */
  @NonNull
  public final WalletNoCardsBinding emptyCardContainer;

  @NonNull
  public final TextView loyaltyCardBody;

  @NonNull
  public final TextView loyaltyCardHeader;

  @NonNull
  public final RadioButton payAtStoreRadio;

  @NonNull
  public final RadioButton payOnlineRadio;

  @NonNull
  public final FrameLayout paymentCardWrapper;

  @NonNull
  public final CheckBox paymentDisclaimerCheck;

  /**
   * Private; reached only from bind, with every view and nested binding already resolved.
   */
  private RefillReviewPaymentCardBinding(@NonNull CardView rootView, @NonNull Button addLoyaltyBtn,
      @NonNull KdsMessage cardChargedMessage, @NonNull WalletCardInfoBinding cardDataContainer,
      @NonNull ProgressBar cardProgressBar, @NonNull CardView contentCard,
      @NonNull WalletNoCardsBinding emptyCardContainer, @NonNull TextView loyaltyCardBody,
      @NonNull TextView loyaltyCardHeader, @NonNull RadioButton payAtStoreRadio,
      @NonNull RadioButton payOnlineRadio, @NonNull FrameLayout paymentCardWrapper,
      @NonNull CheckBox paymentDisclaimerCheck) {
    this.rootView = rootView;
    this.addLoyaltyBtn = addLoyaltyBtn;
    this.cardChargedMessage = cardChargedMessage;
    this.cardDataContainer = cardDataContainer;
    this.cardProgressBar = cardProgressBar;
    this.contentCard = contentCard;
    this.emptyCardContainer = emptyCardContainer;
    this.loyaltyCardBody = loyaltyCardBody;
    this.loyaltyCardHeader = loyaltyCardHeader;
    this.payAtStoreRadio = payAtStoreRadio;
    this.payOnlineRadio = payOnlineRadio;
    this.paymentCardWrapper = paymentCardWrapper;
    this.paymentDisclaimerCheck = paymentDisclaimerCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillReviewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReviewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only supplies layout params; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.refill_review_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillReviewPaymentCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Children are resolved in field order, and each nested layout is bound as soon as it is
    // found, before later children are checked.
    missingId: {
      id = R.id.add_loyalty_btn;
      Button addLoyaltyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyBtn == null) {
        break missingId;
      }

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
      // The found view is passed on whole as the nested binding's root; the field stores the
      // resulting binding, not this view.
      WalletCardInfoBinding binding_cardDataContainer = WalletCardInfoBinding.bind(cardDataContainer);

      id = R.id.card_progress_bar;
      ProgressBar cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      // The root itself becomes contentCard, with no lookup or null check; a root that is not a
      // CardView throws ClassCastException here, after the first four children were found.
      CardView contentCard = (CardView) rootView;

      id = R.id.empty_card_container;
      View emptyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardContainer == null) {
        break missingId;
      }
      WalletNoCardsBinding binding_emptyCardContainer = WalletNoCardsBinding.bind(emptyCardContainer);

      id = R.id.loyalty_card_body;
      TextView loyaltyCardBody = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardBody == null) {
        break missingId;
      }

      id = R.id.loyalty_card_header;
      TextView loyaltyCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardHeader == null) {
        break missingId;
      }

      id = R.id.pay_at_store_radio;
      RadioButton payAtStoreRadio = ViewBindings.findChildViewById(rootView, id);
      if (payAtStoreRadio == null) {
        break missingId;
      }

      id = R.id.pay_online_radio;
      RadioButton payOnlineRadio = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineRadio == null) {
        break missingId;
      }

      id = R.id.payment_card_wrapper;
      FrameLayout paymentCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardWrapper == null) {
        break missingId;
      }

      id = R.id.payment_disclaimer_check;
      CheckBox paymentDisclaimerCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentDisclaimerCheck == null) {
        break missingId;
      }

      // Both root arguments are the same object, so rootView and contentCard refer to one
      // CardView.
      return new RefillReviewPaymentCardBinding((CardView) rootView, addLoyaltyBtn,
          cardChargedMessage, binding_cardDataContainer, cardProgressBar, contentCard,
          binding_emptyCardContainer, loyaltyCardBody, loyaltyCardHeader, payAtStoreRadio,
          payOnlineRadio, paymentCardWrapper, paymentDisclaimerCheck);
    }
    // id still names the lookup that came back null; if card_data_container were absent, the
    // nested bind is never called and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
