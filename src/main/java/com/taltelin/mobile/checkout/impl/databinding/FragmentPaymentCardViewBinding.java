/*
 * Binds the payment card view layout, a LinearLayout root, exposing its four containers, alert
 * message, progress bar and header, plus four included sub-layouts as their own binding objects.
 * inflate passes the inflated root to bind, which walks the IDs in a fixed order. For each
 * include, bind finds the include's root and at once calls that binding's bind, so the nested
 * bindings are complete before this one is constructed. A missing view at this level is reported
 * by name through a NullPointerException. An exception from a nested bind propagates from that
 * call before any later lookup here runs.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentCardViewBinding implements ViewBinding {
  /**
   * The layout's LinearLayout root. paymentCardView holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the included checkout_error_retry subtree rather than a plain view,
   * so that subtree's inner views are reached through it.
   */
  @NonNull
  public final CheckoutErrorRetryBinding checkoutErrorRetry;

  @NonNull
  public final KdsMessage ebtAlertMessage;

  @NonNull
  public final FrameLayout paymentCardEbtCardContainer;

  @NonNull
  public final FrameLayout paymentCardErrorStateContainer;

  @NonNull
  public final FrameLayout paymentCardInformationCardDetails;

  @NonNull
  public final ProgressBar paymentCardLoading;

  /**
   * Same object as rootView. It is exposed under its own layout ID because a child lookup cannot
   * return the root.
   */
  @NonNull
  public final LinearLayout paymentCardView;

  @NonNull
  public final FrameLayout paymentEditButtonContainer;

  @NonNull
  public final TextView paymentPaymentOptionHeader;

  /**
   * Created by FragmentPaymentReviewCardInfoBinding.bind, so its card name, last four, expiry,
   * logo and edit button were all found before this binding existed.
   */
  @NonNull
  public final FragmentPaymentReviewCardInfoBinding paymentReviewCardInfo;

  /**
   * Created by FragmentPaymentReviewEbtCardBinding.bind, which requires the change button inside
   * that include.
   */
  @NonNull
  public final FragmentPaymentReviewEbtCardBinding paymentReviewEbtCard;

  /**
   * Created by FragmentPaymentReviewNoCardsBinding.bind, which requires both the edit button and
   * its logo inside that include.
   */
  @NonNull
  public final FragmentPaymentReviewNoCardsBinding paymentReviewNoCards;

  private FragmentPaymentCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutErrorRetryBinding checkoutErrorRetry,
      @NonNull KdsMessage ebtAlertMessage,
      @NonNull FrameLayout paymentCardEbtCardContainer,
      @NonNull FrameLayout paymentCardErrorStateContainer,
      @NonNull FrameLayout paymentCardInformationCardDetails,
      @NonNull ProgressBar paymentCardLoading,
      @NonNull LinearLayout paymentCardView,
      @NonNull FrameLayout paymentEditButtonContainer,
      @NonNull TextView paymentPaymentOptionHeader,
      @NonNull FragmentPaymentReviewCardInfoBinding paymentReviewCardInfo,
      @NonNull FragmentPaymentReviewEbtCardBinding paymentReviewEbtCard,
      @NonNull FragmentPaymentReviewNoCardsBinding paymentReviewNoCards) {
    this.rootView = rootView;
    this.checkoutErrorRetry = checkoutErrorRetry;
    this.ebtAlertMessage = ebtAlertMessage;
    this.paymentCardEbtCardContainer = paymentCardEbtCardContainer;
    this.paymentCardErrorStateContainer = paymentCardErrorStateContainer;
    this.paymentCardInformationCardDetails = paymentCardInformationCardDetails;
    this.paymentCardLoading = paymentCardLoading;
    this.paymentCardView = paymentCardView;
    this.paymentEditButtonContainer = paymentEditButtonContainer;
    this.paymentPaymentOptionHeader = paymentPaymentOptionHeader;
    this.paymentReviewCardInfo = paymentReviewCardInfo;
    this.paymentReviewEbtCard = paymentReviewEbtCard;
    this.paymentReviewNoCards = paymentReviewNoCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored. The caller must supply layout
    // params when adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params. Attaching by
    // hand below keeps root as the LinearLayout that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_payment_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout at the seventh step. A different root type therefore throws
   * ClassCastException after the first six lookups succeed, and the later IDs are not checked.
   */
  @NonNull
  public static FragmentPaymentCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, in the order listed. For example, with
    // ebt_alert_message present but both FrameLayout containers after it absent, the message names
    // payment_card_ebt_card_container.
    missingId: {
      id = R.id.checkout_error_retry;
      // Typed as a plain View because only the include's root is needed here. Its children are
      // resolved by the nested bind on the next statement.
      View checkoutErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (checkoutErrorRetry == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this include is incomplete, its exception is thrown
      // even when later IDs here are also missing.
      CheckoutErrorRetryBinding binding_checkoutErrorRetry = CheckoutErrorRetryBinding.bind(checkoutErrorRetry);

      id = R.id.ebt_alert_message;
      KdsMessage ebtAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (ebtAlertMessage == null) {
        break missingId;
      }

      id = R.id.payment_card_ebt_card_container;
      FrameLayout paymentCardEbtCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEbtCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_error_state_container;
      FrameLayout paymentCardErrorStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardErrorStateContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_information_card_details;
      FrameLayout paymentCardInformationCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardInformationCardDetails == null) {
        break missingId;
      }

      id = R.id.payment_card_loading;
      ProgressBar paymentCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLoading == null) {
        break missingId;
      }

      // No lookup is done for the root, since findChildViewById never returns rootView itself. The
      // root is reused under its own ID instead.
      LinearLayout paymentCardView = (LinearLayout) rootView;

      id = R.id.payment_edit_button_container;
      FrameLayout paymentEditButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentEditButtonContainer == null) {
        break missingId;
      }

      id = R.id.payment_payment_option_header;
      TextView paymentPaymentOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaymentOptionHeader == null) {
        break missingId;
      }

      // The same pattern as the error-retry include: find the include's root as a View, then let
      // its binding validate the inside.
      id = R.id.payment_review_card_info;
      View paymentReviewCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewCardInfo == null) {
        break missingId;
      }
      FragmentPaymentReviewCardInfoBinding binding_paymentReviewCardInfo = FragmentPaymentReviewCardInfoBinding.bind(paymentReviewCardInfo);

      id = R.id.payment_review_ebt_card;
      View paymentReviewEbtCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewEbtCard == null) {
        break missingId;
      }
      FragmentPaymentReviewEbtCardBinding binding_paymentReviewEbtCard = FragmentPaymentReviewEbtCardBinding.bind(paymentReviewEbtCard);

      id = R.id.payment_review_no_cards;
      View paymentReviewNoCards = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewNoCards == null) {
        break missingId;
      }
      FragmentPaymentReviewNoCardsBinding binding_paymentReviewNoCards = FragmentPaymentReviewNoCardsBinding.bind(paymentReviewNoCards);

      // Reached only when every lookup and all three nested binds returned. paymentCardView and
      // the cast rootView are the same object.
      return new FragmentPaymentCardViewBinding((LinearLayout) rootView, binding_checkoutErrorRetry,
          ebtAlertMessage, paymentCardEbtCardContainer, paymentCardErrorStateContainer,
          paymentCardInformationCardDetails, paymentCardLoading, paymentCardView,
          paymentEditButtonContainer, paymentPaymentOptionHeader, binding_paymentReviewCardInfo,
          binding_paymentReviewEbtCard, binding_paymentReviewNoCards);
    }
    // The name comes only from the last ID assigned before the break, and always refers to this
    // layout's level, never to a view inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
