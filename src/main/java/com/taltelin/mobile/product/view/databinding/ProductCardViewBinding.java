/*
 * Wraps the product_card_view layout, whose CardView root holds one required child that is bound
 * again as a nested ProductViewBinding. inflate creates the root and defers to bind. bind looks up
 * product_view, hands it to ProductViewBinding.bind, and throws a NullPointerException naming the
 * id if that child is absent.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.R;

public final class ProductCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a nested binding, not a View; it is built from the product_view child found in bind.
   */
  @NonNull
  public final ProductViewBinding productView;

  private ProductCardViewBinding(@NonNull CardView rootView, @NonNull ProductViewBinding productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing the block is left with its id set.
    int id;
    missingId: {
      id = R.id.product_view;
      View productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }
      // The child found here becomes the argument to ProductViewBinding.bind, and any failure in
      // that call happens before this object is built.
      ProductViewBinding binding_productView = ProductViewBinding.bind(productView);

      // The root is cast to CardView, so a root of another type throws a ClassCastException here
      // even after the child was found.
      return new ProductCardViewBinding((CardView) rootView, binding_productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
