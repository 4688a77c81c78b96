/*
 * Binds the review summary screen: a ConstraintLayout root holding a scrolling content area, three
 * card sub-layouts, a progress bar, a steps counter and a submit button in its own container. Each
 * inflate overload inflates rx_delivery_review_summary_fragment and passes the root to bind. bind
 * walks nine ids in a fixed order. For the three cards, it finds each card's root view and
 * immediately calls that card binding's own bind, storing the nested binding object rather than
 * the view. As a result, one call yields typed access to the whole screen, including each card's
 * inner views through its binding field. A failure inside a card's bind throws from there and ends
 * the outer bind at once.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryReviewSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView content;

  /**
   * These three card fields hold binding objects, not views; the card's root view is reached
   * through each binding's getRoot.
   */
  @NonNull
  public final RxDeliveryDetailsCardBinding deliveryDetailsCard;

  @NonNull
  public final RxDeliveryPaymentOptionCardBinding paymentOptionCard;

  @NonNull
  public final RxDeliveryReviewPaymentSummaryCardBinding paymentSummaryCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepsCounter;

  @NonNull
  public final View stepsDivider;

  @NonNull
  public final Button submitButton;

  /**
   * All arguments come from bind, so each nested binding has already passed its own lookups before
   * this constructor runs.
   */
  private RxDeliveryReviewSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull NestedScrollView content,
      @NonNull RxDeliveryDetailsCardBinding deliveryDetailsCard,
      @NonNull RxDeliveryPaymentOptionCardBinding paymentOptionCard,
      @NonNull RxDeliveryReviewPaymentSummaryCardBinding paymentSummaryCard,
      @NonNull ProgressBar progressBar, @NonNull TextView stepsCounter,
      @NonNull View stepsDivider, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.deliveryDetailsCard = deliveryDetailsCard;
    this.paymentOptionCard = paymentOptionCard;
    this.paymentSummaryCard = paymentSummaryCard;
    this.progressBar = progressBar;
    this.stepsCounter = stepsCounter;
    this.stepsDivider = stepsDivider;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryReviewSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the root nor gives it parent layout params; the caller must
    // place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryReviewSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the screen root for bind to search; true would
    // return the parent.
    View root = inflater.inflate(R.layout.rx_delivery_review_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryReviewSummaryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_details_card;
      // The included card is fetched as a plain View because its type is checked only by the
      // nested binding's bind.
      View deliveryDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsCard == null) {
        break missingId;
      }
      // The nested bind runs before the outer method checks payment_option_card, so a card missing
      // one of its inner ids throws from inside that card's bind.
      RxDeliveryDetailsCardBinding binding_deliveryDetailsCard = RxDeliveryDetailsCardBinding.bind(deliveryDetailsCard);

      id = R.id.payment_option_card;
      View paymentOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionCard == null) {
        break missingId;
      }
      RxDeliveryPaymentOptionCardBinding binding_paymentOptionCard = RxDeliveryPaymentOptionCardBinding.bind(paymentOptionCard);

      id = R.id.payment_summary_card;
      View paymentSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryCard == null) {
        break missingId;
      }
      // RxDeliveryReviewPaymentSummaryCardBinding.bind casts its root to MaterialCardView first,
      // so the view with id payment_summary_card must be a MaterialCardView or this line throws
      // ClassCastException.
      RxDeliveryReviewPaymentSummaryCardBinding binding_paymentSummaryCard = RxDeliveryReviewPaymentSummaryCardBinding.bind(paymentSummaryCard);

      id = R.id.progress_bar;
      // Lookups for plain views resume here; a missing progress_bar is reported only after all
      // three cards have been bound.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_counter;
      TextView stepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepsCounter == null) {
        break missingId;
      }

      id = R.id.steps_divider;
      View stepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepsDivider == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all nine ids and all three nested bindings have
      // succeeded.
      return new RxDeliveryReviewSummaryFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          content, binding_deliveryDetailsCard, binding_paymentOptionCard,
          binding_paymentSummaryCard, progressBar, stepsCounter, stepsDivider, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if steps_divider is absent, id holds R.id.steps_divider at the break, so the
    // message names it even though the cards bound successfully.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
