/*
 * Wraps the inflated payment review layout in an object whose final public fields point straight
 * at its fourteen named child views, so callers reach them without repeated lookups. Control flows
 * from either inflate overload into bind: inflate builds the view tree from
 * R.layout.fragment_payment_review_view and optionally adds it to a parent. bind then resolves
 * every child by id in a fixed order before calling the private constructor. bind returns only
 * when all fourteen children exist, so every field is non-null on any instance; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentReviewViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it out typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage backToOriginalPaymentDisclaimerAlert;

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

  @NonNull
  public final KdsDivider paymentReviewTipBottomBarBorder;

  @NonNull
  public final TextView paymentReviewTipHeader;

  @NonNull
  public final ImageView paymentReviewTipLogo;

  @NonNull
  public final TextView paymentReviewTipPolicy;

  @NonNull
  public final Button snapUpdateBtn;

  @NonNull
  public final KdsMessage zeroTotalDisclaimerAlert;

  private FragmentPaymentReviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage backToOriginalPaymentDisclaimerAlert, @NonNull Guideline guideline3,
      @NonNull TextView paymentPaymentSummaryHeader, @NonNull TextView paymentPriceDisclaimer,
      @NonNull ProgressBar paymentReviewDataProgress,
      @NonNull RecyclerView paymentReviewLineItemsList, @NonNull TextView paymentReviewTipAmountNA,
      @NonNull TextView paymentReviewTipAmountValueLink,
      @NonNull KdsDivider paymentReviewTipBottomBarBorder, @NonNull TextView paymentReviewTipHeader,
      @NonNull ImageView paymentReviewTipLogo, @NonNull TextView paymentReviewTipPolicy,
      @NonNull Button snapUpdateBtn, @NonNull KdsMessage zeroTotalDisclaimerAlert) {
    this.rootView = rootView;
    this.backToOriginalPaymentDisclaimerAlert = backToOriginalPaymentDisclaimerAlert;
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
    this.snapUpdateBtn = snapUpdateBtn;
    this.zeroTotalDisclaimerAlert = zeroTotalDisclaimerAlert;
  }

  /**
   * Returns the same root instance that bind received, already cast, so callers can use
   * ConstraintLayout methods without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes get no layout params from a container
    // and the view stays detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the parent can supply layout
    // params for the root. Attaching happens separately below because inflating with attachToRoot
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_payment_review_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so when a check breaks out, id still holds the failed
    // id. Only the first missing child in this order is reported, even if several are absent.
    missingId: {
      id = R.id.back_to_Original_payment_disclaimer_alert;
      // findChildViewById is generic, so the result is cast to KdsMessage on assignment. A child
      // that has this id but a different view type fails here with ClassCastException rather than
      // with the missing-view error.
      KdsMessage backToOriginalPaymentDisclaimerAlert = ViewBindings.findChildViewById(rootView, id);
      if (backToOriginalPaymentDisclaimerAlert == null) {
        break missingId;
      }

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
      KdsDivider paymentReviewTipBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.snap_update_btn;
      Button snapUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (snapUpdateBtn == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when every earlier child was found.
      id = R.id.zero_total_disclaimer_alert;
      KdsMessage zeroTotalDisclaimerAlert = ViewBindings.findChildViewById(rootView, id);
      if (zeroTotalDisclaimerAlert == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast means a root that is not a
      // ConstraintLayout fails with ClassCastException instead of producing a binding.
      return new FragmentPaymentReviewViewBinding((ConstraintLayout) rootView,
          backToOriginalPaymentDisclaimerAlert, guideline3, paymentPaymentSummaryHeader,
          paymentPriceDisclaimer, paymentReviewDataProgress, paymentReviewLineItemsList,
          paymentReviewTipAmountNA, paymentReviewTipAmountValueLink, paymentReviewTipBottomBarBorder,
          paymentReviewTipHeader, paymentReviewTipLogo, paymentReviewTipPolicy, snapUpdateBtn,
          zeroTotalDisclaimerAlert);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if the guideline lookup failed, the text ends in id/guideline3.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException gives callers no compile-time signal; the message carries
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
