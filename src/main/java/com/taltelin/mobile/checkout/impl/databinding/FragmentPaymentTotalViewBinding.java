/*
 * Binds the payment total layout in the same way: inflate builds
 * R.layout.fragment_payment_total_view and hands the root to bind, which looks up eleven children
 * by id and stores them in final public fields. Compared with the payment review binding, it has
 * no disclaimer alerts and no update button, and it holds its tip bottom border as a plain View. A
 * binding exists only if every child was found and the root is a ConstraintLayout; otherwise bind
 * throws before construction.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentTotalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView paymentPaymentSummaryHeader;

  @NonNull
  public final TextView paymentPriceDisclaimer;

  @NonNull
  public final ProgressBar paymentReviewDataProgress;

  @NonNull
  public final RecyclerView paymentReviewLineItemsList;

  @NonNull
  public final TextView paymentReviewTipAmountNA;

  @NonNull
  public final TextView paymentReviewTipAmountValueLink;

  /**
   * Typed as View, so only View methods are available without a cast, and bind accepts any view
   * type that carries this id.
   */
  @NonNull
  public final View paymentReviewTipBottomBarBorder;

  @NonNull
  public final TextView paymentReviewTipHeader;

  @NonNull
  public final ImageView paymentReviewTipLogo;

  @NonNull
  public final TextView paymentReviewTipPolicy;

  private FragmentPaymentTotalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull TextView paymentPaymentSummaryHeader,
      @NonNull TextView paymentPriceDisclaimer, @NonNull ProgressBar paymentReviewDataProgress,
      @NonNull RecyclerView paymentReviewLineItemsList, @NonNull TextView paymentReviewTipAmountNA,
      @NonNull TextView paymentReviewTipAmountValueLink,
      @NonNull View paymentReviewTipBottomBarBorder, @NonNull TextView paymentReviewTipHeader,
      @NonNull ImageView paymentReviewTipLogo, @NonNull TextView paymentReviewTipPolicy) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.paymentPaymentSummaryHeader = paymentPaymentSummaryHeader;
    this.paymentPriceDisclaimer = paymentPriceDisclaimer;
    this.paymentReviewDataProgress = paymentReviewDataProgress;
    this.paymentReviewLineItemsList = paymentReviewLineItemsList;
    this.paymentReviewTipAmountNA = paymentReviewTipAmountNA;
    this.paymentReviewTipAmountValueLink = paymentReviewTipAmountValueLink;
    this.paymentReviewTipBottomBarBorder = paymentReviewTipBottomBarBorder;
    this.paymentReviewTipHeader = paymentReviewTipHeader;
    this.paymentReviewTipLogo = paymentReviewTipLogo;
    this.paymentReviewTipPolicy = paymentReviewTipPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false, which keeps the
    // returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payment_total_view, parent, false);
    // Setting attachToParent to true with a null parent fails at addView, so callers must pass
    // both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The id is updated before each lookup, so a break leaves it holding the first child found
    // missing, in the order below.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.payment_payment_summary_header;
      TextView paymentPaymentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaymentSummaryHeader == null) {
        break missingId;
      }

      id = R.id.payment_price_disclaimer;
      TextView paymentPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.payment_review_data_progress;
      ProgressBar paymentReviewDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewDataProgress == null) {
        break missingId;
      }

      id = R.id.payment_review_line_items_list;
      RecyclerView paymentReviewLineItemsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewLineItemsList == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_amount_NA;
      TextView paymentReviewTipAmountNA = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipAmountNA == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_amount_value_link;
      TextView paymentReviewTipAmountValueLink = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipAmountValueLink == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_bottom_bar_border;
      // Because the local is typed as View, no cast can fail for this child, unlike the typed
      // lookups around it.
      View paymentReviewTipBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipBottomBarBorder == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_header;
      TextView paymentReviewTipHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipHeader == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_logo;
      ImageView paymentReviewTipLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipLogo == null) {
        break missingId;
      }

      id = R.id.payment_review_tip_policy;
      TextView paymentReviewTipPolicy = ViewBindings.findChildViewById(rootView, id);
      if (paymentReviewTipPolicy == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentPaymentTotalViewBinding((ConstraintLayout) rootView, guideline3,
          paymentPaymentSummaryHeader, paymentPriceDisclaimer, paymentReviewDataProgress,
          paymentReviewLineItemsList, paymentReviewTipAmountNA, paymentReviewTipAmountValueLink,
          paymentReviewTipBottomBarBorder, paymentReviewTipHeader, paymentReviewTipLogo,
          paymentReviewTipPolicy);
    }
    // Converts the failed numeric id into its readable resource name so the error points to the
    // exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
