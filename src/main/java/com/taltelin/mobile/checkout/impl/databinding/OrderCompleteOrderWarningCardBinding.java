/*
 * Binds the order warning card, a CardView root holding a header and a body TextView, to typed
 * fields. inflate creates the layout and passes it to bind. bind checks for the body and then the
 * header, throwing NullPointerException with the resource name of the missing view. The root card
 * is exposed both by getRoot and by orderCompleteOrderWarningCard.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class OrderCompleteOrderWarningCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView orderCompleteOrderWarningBody;

  @NonNull
  public final CardView orderCompleteOrderWarningCard;

  @NonNull
  public final TextView orderCompleteOrderWarningHeader;

  private OrderCompleteOrderWarningCardBinding(@NonNull CardView rootView,
      @NonNull TextView orderCompleteOrderWarningBody,
      @NonNull CardView orderCompleteOrderWarningCard,
      @NonNull TextView orderCompleteOrderWarningHeader) {
    this.rootView = rootView;
    this.orderCompleteOrderWarningBody = orderCompleteOrderWarningBody;
    this.orderCompleteOrderWarningCard = orderCompleteOrderWarningCard;
    this.orderCompleteOrderWarningHeader = orderCompleteOrderWarningHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root joins the parent solely through the
    // addView call that follows.
    View root = inflater.inflate(R.layout.order_complete_order_warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The body is checked before the header, so when both are absent only the body's id appears in
    // the message.
    missingId: {
      id = R.id.order_complete_order_warning_body;
      TextView orderCompleteOrderWarningBody = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteOrderWarningBody == null) {
        break missingId;
      }

      // The card field is the root itself, obtained by a cast rather than a search, so it cannot
      // be missing. It sits between the two lookups but leaves id unchanged, so a missing header
      // still reports the header's id.
      CardView orderCompleteOrderWarningCard = (CardView) rootView;

      id = R.id.order_complete_order_warning_header;
      TextView orderCompleteOrderWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteOrderWarningHeader == null) {
        break missingId;
      }

      return new OrderCompleteOrderWarningCardBinding((CardView) rootView,
          orderCompleteOrderWarningBody, orderCompleteOrderWarningCard,
          orderCompleteOrderWarningHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
