/*
 * Gives typed access to the ph_checkout_review_order layout: its button container and continue
 * button, plus two included step cards, each wrapped in its own binding. bind resolves the views
 * in a fixed order and hands each card's root to PhCheckoutStep2Binding.bind or
 * PhCheckoutStep3Binding.bind. As a result, each card's inner views are searched only inside that
 * card.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PhCheckoutReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final PhCheckoutStep2Binding step2Card;

  @NonNull
  public final PhCheckoutStep3Binding step3Card;

  private PhCheckoutReviewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull Button continueButton,
      @NonNull PhCheckoutStep2Binding step2Card, @NonNull PhCheckoutStep3Binding step3Card) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
    this.step2Card = step2Card;
    this.step3Card = step3Card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhCheckoutReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhCheckoutReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind receives the layout's root. parent must be non-null
    // when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.ph_checkout_review_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhCheckoutReviewOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.step_2_card;
      View step2Card = ViewBindings.findChildViewById(rootView, id);
      if (step2Card == null) {
        break missingId;
      }
      // The nested bind runs as soon as step_2_card is found, so any failure inside
      // PhCheckoutStep2Binding.bind happens before step_3_card is looked up.
      PhCheckoutStep2Binding binding_step2Card = PhCheckoutStep2Binding.bind(step2Card);

      id = R.id.step_3_card;
      View step3Card = ViewBindings.findChildViewById(rootView, id);
      if (step3Card == null) {
        break missingId;
      }
      PhCheckoutStep3Binding binding_step3Card = PhCheckoutStep3Binding.bind(step3Card);

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, for example if
      // a card's root is passed here.
      return new PhCheckoutReviewOrderBinding((ConstraintLayout) rootView, buttonContainer,
          continueButton, binding_step2Card, binding_step3Card);
    }
    // When only the second card is absent, id is step_3_card here, because step 2's lookup and its
    // nested bind have already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
