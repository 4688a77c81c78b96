/*
 * Binds R.layout.promo_single_line, a LinearLayout root holding two TextViews, so callers can set
 * both through fields. inflate builds the layout, and bind checks that both children exist before
 * creating the binding.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class PromoSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promoItemDesc;

  @NonNull
  public final TextView promoItemPrice;

  private PromoSingleLineBinding(@NonNull LinearLayout rootView, @NonNull TextView promoItemDesc,
      @NonNull TextView promoItemPrice) {
    this.rootView = rootView;
    this.promoItemDesc = promoItemDesc;
    this.promoItemPrice = promoItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is the layout root, which bind casts. Attaching, when
    // asked, happens afterwards with parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.promo_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSingleLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if promo_item_desc is found but promo_item_price is not, the second break fires and
    // the exception names promo_item_price.
    missingId: {
      id = R.id.promo_item_desc;
      TextView promoItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoItemDesc == null) {
        break missingId;
      }

      id = R.id.promo_item_price;
      TextView promoItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoItemPrice == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the bound root is of another type; it
      // is only reached once both children are found.
      return new PromoSingleLineBinding((LinearLayout) rootView, promoItemDesc, promoItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
