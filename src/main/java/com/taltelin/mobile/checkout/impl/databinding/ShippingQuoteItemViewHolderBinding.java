/*
 * Binds a card whose CardView root must hold one child, a KdsMessage; inflate creates the tree and
 * bind resolves that child or throws a NullPointerException naming its resource id.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class ShippingQuoteItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsMessage itemReviewWarning;

  private ShippingQuoteItemViewHolderBinding(@NonNull CardView rootView,
      @NonNull KdsMessage itemReviewWarning) {
    this.rootView = rootView;
    this.itemReviewWarning = itemReviewWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingQuoteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingQuoteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; with attachToParent true it must be non-null, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.shipping_quote_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingQuoteItemViewHolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.item_review_warning;
      KdsMessage itemReviewWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewWarning == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a CardView, after
      // the child lookup has already succeeded.
      return new ShippingQuoteItemViewHolderBinding((CardView) rootView, itemReviewWarning);
    }
    // Only one id is ever assigned, so a failure here always names item_review_warning in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
