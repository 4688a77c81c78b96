/*
 * Wraps the product_card_view_in_store layout, which exposes no child fields, so binding needs
 * only the CardView root. bind checks that the view is non-null and casts it; a root of another
 * type fails with a ClassCastException.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.product.view.R;

import java.util.Objects;

public final class ProductCardViewInStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ProductCardViewInStoreBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardViewInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardViewInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_view_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardViewInStoreBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; a null view fails here with a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new ProductCardViewInStoreBinding((CardView) rootView);
  }
}
