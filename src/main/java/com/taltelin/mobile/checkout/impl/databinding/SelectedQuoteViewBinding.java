/*
 * Binds R.layout.selected_quote_view: a ConstraintLayout root, a Button and five TextViews.
 * inflate builds the layout and passes it to bind, which checks the six children in order and
 * stops with an exception at the first absent one. The root is exposed both by getRoot and by the
 * selectedQuoteView field, which are the same object. No view contents are set here; callers fill
 * in text and listeners through the fields.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class SelectedQuoteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeTimeButton;

  @NonNull
  public final TextView quoteCollapsedFeesFinalFeePrice;

  @NonNull
  public final TextView quoteCollapsedFeesOriginalFeePrice;

  @NonNull
  public final TextView quoteCollapsedViewDate;

  @NonNull
  public final TextView quoteCollapsedViewFee;

  @NonNull
  public final TextView quoteCollapsedViewTime;

  /**
   * Assigned the cast root in bind rather than a looked-up child, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout selectedQuoteView;

  /**
   * Private; reached only from bind, with views that all passed their null checks.
   */
  private SelectedQuoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeTimeButton, @NonNull TextView quoteCollapsedFeesFinalFeePrice,
      @NonNull TextView quoteCollapsedFeesOriginalFeePrice,
      @NonNull TextView quoteCollapsedViewDate, @NonNull TextView quoteCollapsedViewFee,
      @NonNull TextView quoteCollapsedViewTime, @NonNull ConstraintLayout selectedQuoteView) {
    this.rootView = rootView;
    this.changeTimeButton = changeTimeButton;
    this.quoteCollapsedFeesFinalFeePrice = quoteCollapsedFeesFinalFeePrice;
    this.quoteCollapsedFeesOriginalFeePrice = quoteCollapsedFeesOriginalFeePrice;
    this.quoteCollapsedViewDate = quoteCollapsedViewDate;
    this.quoteCollapsedViewFee = quoteCollapsedViewFee;
    this.quoteCollapsedViewTime = quoteCollapsedViewTime;
    this.selectedQuoteView = selectedQuoteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedQuoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedQuoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own root, as bind expects. When
    // attachToParent is true the attach follows, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.selected_quote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedQuoteViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups follow field order and stop at the first failure. Example: if
    // quote_collapsed_view_date is missing, three lookups have passed, id holds that date id, and
    // the fee and time views are never checked.
    missingId: {
      id = R.id.change_time_button;
      Button changeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeButton == null) {
        break missingId;
      }

      id = R.id.quote_collapsed_fees_final_fee_price;
      TextView quoteCollapsedFeesFinalFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (quoteCollapsedFeesFinalFeePrice == null) {
        break missingId;
      }

      id = R.id.quote_collapsed_fees_original_fee_price;
      TextView quoteCollapsedFeesOriginalFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (quoteCollapsedFeesOriginalFeePrice == null) {
        break missingId;
      }

      id = R.id.quote_collapsed_view_date;
      TextView quoteCollapsedViewDate = ViewBindings.findChildViewById(rootView, id);
      if (quoteCollapsedViewDate == null) {
        break missingId;
      }

      id = R.id.quote_collapsed_view_fee;
      TextView quoteCollapsedViewFee = ViewBindings.findChildViewById(rootView, id);
      if (quoteCollapsedViewFee == null) {
        break missingId;
      }

      id = R.id.quote_collapsed_view_time;
      TextView quoteCollapsedViewTime = ViewBindings.findChildViewById(rootView, id);
      if (quoteCollapsedViewTime == null) {
        break missingId;
      }

      // Takes the root itself rather than a child lookup, so it can never be reported missing.
      // This cast is the first point where a root that is not a ConstraintLayout throws
      // ClassCastException, and it runs only after all six children are found.
      ConstraintLayout selectedQuoteView = (ConstraintLayout) rootView;

      return new SelectedQuoteViewBinding((ConstraintLayout) rootView, changeTimeButton,
          quoteCollapsedFeesFinalFeePrice, quoteCollapsedFeesOriginalFeePrice, quoteCollapsedViewDate,
          quoteCollapsedViewFee, quoteCollapsedViewTime, selectedQuoteView);
    }
    // Produces the full package:type/entry name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
