/*
 * Binds one row whose root is a ConstraintLayout holding three TextViews, a KdsTag and a Barrier.
 * inflate creates the tree and passes it to bind, which resolves the five children in a fixed
 * order and builds an immutable holder only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsTag;
import com.taltelin.mobile.checkout.impl.R;

public final class ShippingQuoteOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shippingOptionDescriptionText;

  @NonNull
  public final KdsTag shippingOptionFreeTag;

  @NonNull
  public final TextView shippingOptionNameText;

  /**
   * A ConstraintLayout Barrier is an invisible helper positioned by the views it references, so it
   * has no content of its own to set.
   */
  @NonNull
  public final Barrier shippingOptionPriceBarrier;

  @NonNull
  public final TextView shippingOptionPriceText;

  private ShippingQuoteOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shippingOptionDescriptionText, @NonNull KdsTag shippingOptionFreeTag,
      @NonNull TextView shippingOptionNameText, @NonNull Barrier shippingOptionPriceBarrier,
      @NonNull TextView shippingOptionPriceText) {
    this.rootView = rootView;
    this.shippingOptionDescriptionText = shippingOptionDescriptionText;
    this.shippingOptionFreeTag = shippingOptionFreeTag;
    this.shippingOptionNameText = shippingOptionNameText;
    this.shippingOptionPriceBarrier = shippingOptionPriceBarrier;
    this.shippingOptionPriceText = shippingOptionPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingQuoteOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is never attached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingQuoteOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.shipping_quote_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingQuoteOptionLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.shipping_option_description_text;
      TextView shippingOptionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.shipping_option_free_tag;
      KdsTag shippingOptionFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionFreeTag == null) {
        break missingId;
      }

      id = R.id.shipping_option_name_text;
      TextView shippingOptionNameText = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionNameText == null) {
        break missingId;
      }

      id = R.id.shipping_option_price_barrier;
      // The Barrier is required like the visible views, so a layout that drops it fails here even
      // though it draws nothing.
      Barrier shippingOptionPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionPriceBarrier == null) {
        break missingId;
      }

      id = R.id.shipping_option_price_text;
      TextView shippingOptionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionPriceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it happens only
      // after all five lookups pass.
      return new ShippingQuoteOptionLayoutBinding((ConstraintLayout) rootView,
          shippingOptionDescriptionText, shippingOptionFreeTag, shippingOptionNameText,
          shippingOptionPriceBarrier, shippingOptionPriceText);
    }
    // id holds the last id tried; for example, a missing free tag reports
    // shipping_option_free_tag, since the description text checked before it has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
