/*
 * Binds a card layout: inflate builds the view tree, and bind looks up six required child views by
 * id in a fixed order and keeps them with the CardView root in one immutable holder. A missing
 * child aborts binding with a NullPointerException naming the first absent id, so a caller gets
 * either every field filled or no binding at all. The root is exposed twice, through getRoot and
 * as shippingQuoteView.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.checkout.impl.R;

public final class ShippingQuoteErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView shippingQuoteErrorCartIcon;

  @NonNull
  public final KdsDivider shippingQuoteErrorCartItemDivider;

  @NonNull
  public final TextView shippingQuoteErrorCartItemsText;

  @NonNull
  public final ImageView shippingQuoteErrorImager;

  @NonNull
  public final TextView shippingQuoteErrorVendorHeaderText;

  @NonNull
  public final Button shippingQuoteErrorViewItemsButton;

  /**
   * Always the same object as rootView, set by casting the root in bind rather than by a child
   * lookup.
   */
  @NonNull
  public final CardView shippingQuoteView;

  private ShippingQuoteErrorLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView shippingQuoteErrorCartIcon,
      @NonNull KdsDivider shippingQuoteErrorCartItemDivider,
      @NonNull TextView shippingQuoteErrorCartItemsText,
      @NonNull ImageView shippingQuoteErrorImager,
      @NonNull TextView shippingQuoteErrorVendorHeaderText,
      @NonNull Button shippingQuoteErrorViewItemsButton, @NonNull CardView shippingQuoteView) {
    this.rootView = rootView;
    this.shippingQuoteErrorCartIcon = shippingQuoteErrorCartIcon;
    this.shippingQuoteErrorCartItemDivider = shippingQuoteErrorCartItemDivider;
    this.shippingQuoteErrorCartItemsText = shippingQuoteErrorCartItemsText;
    this.shippingQuoteErrorImager = shippingQuoteErrorImager;
    this.shippingQuoteErrorVendorHeaderText = shippingQuoteErrorVendorHeaderText;
    this.shippingQuoteErrorViewItemsButton = shippingQuoteErrorViewItemsButton;
    this.shippingQuoteView = shippingQuoteView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingQuoteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingQuoteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here; the attach step below is separate
    // and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_quote_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingQuoteErrorLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.shipping_quote_error_cart_icon;
      // findChildViewById searches beneath rootView and returns null instead of throwing when
      // nothing carries the id, which the labeled block turns into a single error path.
      ImageView shippingQuoteErrorCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorCartIcon == null) {
        break missingId;
      }

      id = R.id.shipping_quote_error_cart_item_divider;
      KdsDivider shippingQuoteErrorCartItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorCartItemDivider == null) {
        break missingId;
      }

      id = R.id.shipping_quote_error_cart_items_text;
      TextView shippingQuoteErrorCartItemsText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorCartItemsText == null) {
        break missingId;
      }

      id = R.id.shipping_quote_error_imager;
      ImageView shippingQuoteErrorImager = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorImager == null) {
        break missingId;
      }

      id = R.id.shipping_quote_error_vendor_header_text;
      TextView shippingQuoteErrorVendorHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorVendorHeaderText == null) {
        break missingId;
      }

      id = R.id.shipping_quote_error_view_items_button;
      Button shippingQuoteErrorViewItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteErrorViewItemsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView; it runs only once every
      // child has been found.
      CardView shippingQuoteView = (CardView) rootView;

      return new ShippingQuoteErrorLayoutBinding((CardView) rootView, shippingQuoteErrorCartIcon,
          shippingQuoteErrorCartItemDivider, shippingQuoteErrorCartItemsText,
          shippingQuoteErrorImager, shippingQuoteErrorVendorHeaderText,
          shippingQuoteErrorViewItemsButton, shippingQuoteView);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in check order; if both the divider and the button were absent, only the
    // divider's id would be reported, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
