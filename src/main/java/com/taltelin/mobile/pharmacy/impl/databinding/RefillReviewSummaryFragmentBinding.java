/*
 * Inflates or wraps the refill review summary layout and holds typed references to its views, so
 * callers reach children through fields instead of id lookups. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, wraps the two card sub-layouts in
 * their own binding objects, and throws if any child is absent. Instances do not change once
 * built, and getRoot returns the ConstraintLayout that bind received.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillReviewSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Button continueBtn;

  /**
   * Holds a nested binding rather than a view: bind wraps the child found under
   * payment_option_card, so its inner views are reached through this object.
   */
  @NonNull
  public final RefillReviewPaymentCardBinding paymentOptionCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RefillReviewPrescriptionsCardBinding reviewSummaryCard;

  /**
   * Private, so instances come only from bind and only after every child has been found.
   */
  private RefillReviewSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull NestedScrollView content,
      @NonNull Button continueBtn, @NonNull RefillReviewPaymentCardBinding paymentOptionCard,
      @NonNull ProgressBar progressBar, @NonNull RefillReviewPrescriptionsCardBinding reviewSummaryCard) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.continueBtn = continueBtn;
    this.paymentOptionCard = paymentOptionCard;
    this.progressBar = progressBar;
    this.reviewSummaryCard = reviewSummaryCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillReviewSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReviewSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params are built for it, but
    // attaching is left to the explicit addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refill_review_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillReviewSummaryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block works as an early exit: each step stores its id in id before the lookup,
    // so a break leaves exactly the id that failed. For example, if button_container and content
    // are found but continueBtn is not, id still holds R.id.continueBtn when the throw below runs.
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

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.payment_option_card;
      View paymentOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionCard == null) {
        break missingId;
      }
      // The card is bound right after its own lookup succeeds, before progress_bar is checked, so
      // a later missing view still throws and this nested binding is discarded.
      RefillReviewPaymentCardBinding binding_paymentOptionCard = RefillReviewPaymentCardBinding.bind(paymentOptionCard);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_summary_card;
      View reviewSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryCard == null) {
        break missingId;
      }
      RefillReviewPrescriptionsCardBinding binding_reviewSummaryCard = RefillReviewPrescriptionsCardBinding.bind(reviewSummaryCard);

      // Casts the root to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even after every child was found.
      return new RefillReviewSummaryFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          content, continueBtn, binding_paymentOptionCard, progressBar, binding_reviewSummaryCard);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
