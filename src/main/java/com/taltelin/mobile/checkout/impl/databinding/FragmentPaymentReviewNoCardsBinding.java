/*
 * Binds a LinearLayout layout that holds an edit button and a logo image. bind resolves the button
 * first, then the logo, and builds the instance. FragmentPaymentCardViewBinding applies this bind
 * to its payment_review_no_cards include, while inflate builds a standalone copy.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentReviewNoCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentEditButton;

  @NonNull
  public final ImageView paymentEditButtonLogo;

  /**
   * Private, so both child references have been checked as non-null by bind before they are
   * stored.
   */
  private FragmentPaymentReviewNoCardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentEditButton, @NonNull ImageView paymentEditButtonLogo) {
    this.rootView = rootView;
    this.paymentEditButton = paymentEditButton;
    this.paymentEditButtonLogo = paymentEditButtonLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, and the caller must provide
    // layout params when adding getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only shapes layout params; the manual addView below keeps the
    // returned root as the LinearLayout.
    View root = inflater.inflate(R.layout.fragment_payment_review_no_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The button is checked before the logo. With both missing, the message names
    // payment_edit_button and the logo is never looked up.
    missingId: {
      id = R.id.payment_edit_button;
      Button paymentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentEditButton == null) {
        break missingId;
      }

      id = R.id.payment_edit_button_logo;
      ImageView paymentEditButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentEditButtonLogo == null) {
        break missingId;
      }

      // The root cast comes last, so ClassCastException can appear only after both children are
      // found.
      return new FragmentPaymentReviewNoCardsBinding((LinearLayout) rootView, paymentEditButton,
          paymentEditButtonLogo);
    }
    // The message uses the last ID set before the break, either payment_edit_button or
    // payment_edit_button_logo, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
