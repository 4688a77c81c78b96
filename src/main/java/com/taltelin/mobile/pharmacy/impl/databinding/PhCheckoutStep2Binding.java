/*
 * Gives typed access to the ph_checkout_step_2 card, a CardView of payment widgets plus two
 * included layouts that are wrapped in their own bindings. It is built on its own through inflate,
 * or by PhCheckoutReviewOrderBinding.bind on that layout's step_2_card view. bind finds seven
 * views in a fixed order and binds each included layout right after finding it.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PhCheckoutStep2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WalletCardInfoBinding cardDataContainer;

  @NonNull
  public final ProgressBar cardProgressBar;

  @NonNull
  public final WalletNoCardsBinding emptyCardContainer;

  @NonNull
  public final FrameLayout paymentCardWrapper;

  @NonNull
  public final CheckBox paymentDisclaimerCheck;

  @NonNull
  public final TextView step2CountText;

  @NonNull
  public final TextView step2TitleText;

  private PhCheckoutStep2Binding(@NonNull CardView rootView,
      @NonNull WalletCardInfoBinding cardDataContainer, @NonNull ProgressBar cardProgressBar,
      @NonNull WalletNoCardsBinding emptyCardContainer, @NonNull FrameLayout paymentCardWrapper,
      @NonNull CheckBox paymentDisclaimerCheck, @NonNull TextView step2CountText,
      @NonNull TextView step2TitleText) {
    this.rootView = rootView;
    this.cardDataContainer = cardDataContainer;
    this.cardProgressBar = cardProgressBar;
    this.emptyCardContainer = emptyCardContainer;
    this.paymentCardWrapper = paymentCardWrapper;
    this.paymentDisclaimerCheck = paymentDisclaimerCheck;
    this.step2CountText = step2CountText;
    this.step2TitleText = step2TitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhCheckoutStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhCheckoutStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the CardView itself, which the cast in bind requires.
    // With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.ph_checkout_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhCheckoutStep2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_data_container;
      View cardDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDataContainer == null) {
        break missingId;
      }
      // This nested bind runs right after its lookup, so any failure inside
      // WalletCardInfoBinding.bind happens before card_progress_bar is looked up.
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
      // The same ordering applies to the empty-card layout: its nested bind runs before
      // payment_card_wrapper is searched.
      WalletNoCardsBinding binding_emptyCardContainer = WalletNoCardsBinding.bind(emptyCardContainer);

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

      // The count and title ids carry a step_2 prefix, so they differ from the step_count_text and
      // step_title_text ids used by the step 3 card and the steps item layout.
      id = R.id.step_2_count_text;
      TextView step2CountText = ViewBindings.findChildViewById(rootView, id);
      if (step2CountText == null) {
        break missingId;
      }

      id = R.id.step_2_title_text;
      TextView step2TitleText = ViewBindings.findChildViewById(rootView, id);
      if (step2TitleText == null) {
        break missingId;
      }

      // Every view and nested binding reaches the constructor non-null, because each null lookup
      // has already broken out. The CardView cast throws ClassCastException for any other root
      // type.
      return new PhCheckoutStep2Binding((CardView) rootView, binding_cardDataContainer,
          cardProgressBar, binding_emptyCardContainer, paymentCardWrapper, paymentDisclaimerCheck,
          step2CountText, step2TitleText);
    }
    // For example, a card lacking payment_disclaimer_check leaves id on that lookup, so the
    // message ends in id/payment_disclaimer_check and the two text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
