/*
 * Binds one payment summary line item: a ConstraintLayout root holding text for the description,
 * amount, original amount and extra details, plus a dropdown image and a KdsDivider top border.
 * inflate produces the view tree, and bind resolves the six children in alphabetical order of
 * their ids. bind throws NullPointerException with the resource name of the first missing id. The
 * root is exposed both by getRoot and by paymentSummaryLineItem. Each inflate call creates a new
 * view tree and a new binding.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.checkout.impl.R;

public final class PaymentSummaryLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineItemAmount;

  @NonNull
  public final TextView lineItemDescription;

  @NonNull
  public final ImageView lineItemDropdown;

  @NonNull
  public final TextView lineItemExtraDetails;

  @NonNull
  public final TextView lineItemOriginalAmount;

  @NonNull
  public final KdsDivider lineItemTopBorder;

  @NonNull
  public final ConstraintLayout paymentSummaryLineItem;

  /**
   * bind passes the same ConstraintLayout as both rootView and paymentSummaryLineItem.
   */
  private PaymentSummaryLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineItemAmount, @NonNull TextView lineItemDescription,
      @NonNull ImageView lineItemDropdown, @NonNull TextView lineItemExtraDetails,
      @NonNull TextView lineItemOriginalAmount, @NonNull KdsDivider lineItemTopBorder,
      @NonNull ConstraintLayout paymentSummaryLineItem) {
    this.rootView = rootView;
    this.lineItemAmount = lineItemAmount;
    this.lineItemDescription = lineItemDescription;
    this.lineItemDropdown = lineItemDropdown;
    this.lineItemExtraDetails = lineItemExtraDetails;
    this.lineItemOriginalAmount = lineItemOriginalAmount;
    this.lineItemTopBorder = lineItemTopBorder;
    this.paymentSummaryLineItem = paymentSummaryLineItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only resolves the root's layout parameters; the root is added to the
    // parent solely through the addView call below.
    View root = inflater.inflate(R.layout.payment_summary_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryLineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Every child is required, so the layout must contain all six ids below the root. For example,
    // a layout without line_item_original_amount passes the first four checks, fails on the fifth,
    // and reports that id.
    missingId: {
      id = R.id.line_item_amount;
      TextView lineItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAmount == null) {
        break missingId;
      }

      id = R.id.line_item_description;
      TextView lineItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDescription == null) {
        break missingId;
      }

      id = R.id.line_item_dropdown;
      ImageView lineItemDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDropdown == null) {
        break missingId;
      }

      id = R.id.line_item_extra_details;
      TextView lineItemExtraDetails = ViewBindings.findChildViewById(rootView, id);
      if (lineItemExtraDetails == null) {
        break missingId;
      }

      id = R.id.line_item_original_amount;
      TextView lineItemOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineItemOriginalAmount == null) {
        break missingId;
      }

      id = R.id.line_item_top_border;
      KdsDivider lineItemTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTopBorder == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This comes after all the lookups, so a wrong root
      // type surfaces as ClassCastException only once every child has been found.
      ConstraintLayout paymentSummaryLineItem = (ConstraintLayout) rootView;

      return new PaymentSummaryLineItemBinding((ConstraintLayout) rootView, lineItemAmount,
          lineItemDescription, lineItemDropdown, lineItemExtraDetails, lineItemOriginalAmount,
          lineItemTopBorder, paymentSummaryLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
