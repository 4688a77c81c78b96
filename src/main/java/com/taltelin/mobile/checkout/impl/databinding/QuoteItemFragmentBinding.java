/*
 * Binds the views of R.layout.quote_item_fragment: a CoordinatorLayout root with a LinearLayout,
 * two TextViews, an ImageView, a RecyclerView and a ProgressBar. inflate builds the layout and
 * passes it to bind. bind looks up the six children in order and throws on the first absent one,
 * so every field of a returned binding is non-null. The binding only keeps references; no view is
 * configured here.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class QuoteItemFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final ImageView quotesBottomSheetCloseIcon;

  @NonNull
  public final TextView quotesBottomSheetTitle;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the caller has to supply
   * both.
   */
  @NonNull
  public final RecyclerView shippingQuoteItemRecyclerView;

  @NonNull
  public final ProgressBar shippingQuoteProgress;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private QuoteItemFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout progressBarContainer, @NonNull TextView progressBarText,
      @NonNull ImageView quotesBottomSheetCloseIcon, @NonNull TextView quotesBottomSheetTitle,
      @NonNull RecyclerView shippingQuoteItemRecyclerView,
      @NonNull ProgressBar shippingQuoteProgress) {
    this.rootView = rootView;
    this.progressBarContainer = progressBarContainer;
    this.progressBarText = progressBarText;
    this.quotesBottomSheetCloseIcon = quotesBottomSheetCloseIcon;
    this.quotesBottomSheetTitle = quotesBottomSheetTitle;
    this.shippingQuoteItemRecyclerView = shippingQuoteItemRecyclerView;
    this.shippingQuoteProgress = shippingQuoteProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent there are no parent layout params and
    // nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is the CoordinatorLayout itself, which bind
    // requires. The optional attach comes next and needs a non-null parent.
    View root = inflater.inflate(R.layout.quote_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in field order. Example: if shipping_quote_item_recycler_view is absent, the
    // first four lookups pass and the break reports that id, whether or not
    // shipping_quote_progress exists.
    missingId: {
      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.quotes_bottom_sheet_close_icon;
      ImageView quotesBottomSheetCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotesBottomSheetCloseIcon == null) {
        break missingId;
      }

      id = R.id.quotes_bottom_sheet_title;
      TextView quotesBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotesBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.shipping_quote_item_recycler_view;
      RecyclerView shippingQuoteItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.shipping_quote_progress;
      ProgressBar shippingQuoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteProgress == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to CoordinatorLayout throws
      // ClassCastException for any other root.
      return new QuoteItemFragmentBinding((CoordinatorLayout) rootView, progressBarContainer,
          progressBarText, quotesBottomSheetCloseIcon, quotesBottomSheetTitle,
          shippingQuoteItemRecyclerView, shippingQuoteProgress);
    }
    // Turns the int id into its full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
