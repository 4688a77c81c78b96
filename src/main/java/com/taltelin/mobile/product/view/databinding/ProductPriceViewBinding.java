/*
 * Wraps the product_price_view layout, a LinearLayout root holding one KdsPrice, in a holder with
 * a typed field for it. Both inflate overloads inflate the layout and hand the root to bind, the
 * only path to an instance, which rejects a layout that lacks the price view.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.product.view.R;

public final class ProductPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsPrice productPrice;

  private ProductPriceViewBinding(@NonNull LinearLayout rootView, @NonNull KdsPrice productPrice) {
    this.rootView = rootView;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The addView below attaches the
    // root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceViewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a null lookup throws at once with the
    // resource name of productPrice.
    int id = R.id.productPrice;
    KdsPrice productPrice = ViewBindings.findChildViewById(rootView, id);
    if (productPrice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductPriceViewBinding((LinearLayout) rootView, productPrice);
  }
}
