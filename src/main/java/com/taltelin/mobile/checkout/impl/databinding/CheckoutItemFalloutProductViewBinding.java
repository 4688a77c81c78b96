/*
 * Binds R.layout.checkout_item_fallout_product_view, whose root is a CardView, and exposes one
 * child, productBorder, as a plain View. Both inflate paths defer to bind, which fails with a
 * NullPointerException naming product_border if that view is absent.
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

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutItemFalloutProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View productBorder;

  /**
   * Reachable only through bind, after productBorder is known to be non-null.
   */
  private CheckoutItemFalloutProductViewBinding(@NonNull CardView rootView,
      @NonNull View productBorder) {
    this.rootView = rootView;
    this.productBorder = productBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the CardView root; attaching, when asked,
    // happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.checkout_item_fallout_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_border;
      View productBorder = ViewBindings.findChildViewById(rootView, id);
      if (productBorder == null) {
        break missingId;
      }

      // Requires the root to be a CardView; otherwise the cast throws ClassCastException.
      return new CheckoutItemFalloutProductViewBinding((CardView) rootView, productBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
