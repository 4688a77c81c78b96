/*
 * Binds the item_preferences_product_view layout: an image card, an image, name and size labels,
 * coupon and save tags, and a ProductPriceView, under a ConstraintLayout root. bind checks the
 * seven children in order and throws naming the first one missing. inflate builds the tree and
 * delegates to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;

public final class ItemPreferencesProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardProductImageContainer;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final TextView saveTag;

  /**
   * Private, so instances come only from bind, with every view present.
   */
  private ItemPreferencesProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardProductImageContainer, @NonNull TextView couponTag,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemSize,
      @NonNull ProductPriceView priceView, @NonNull TextView saveTag) {
    this.rootView = rootView;
    this.cardProductImageContainer = cardProductImageContainer;
    this.couponTag = couponTag;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemSize = itemSize;
    this.priceView = priceView;
    this.saveTag = saveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_preferences_product_view, parent, false);
    // Attaches only on request; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesProductViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break skips the return, with id still set to the failed lookup. For example, if the card,
    // coupon tag and image exist but item_name is absent, the message names item_name, and
    // item_size, price_view and save_tag are never searched.
    missingId: {
      id = R.id.card_product_image_container;
      CardView cardProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProductImageContainer == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_size;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.price_view;
      // The generic lookup casts the found view to ProductPriceView at this assignment. A view of
      // another class with this id throws ClassCastException instead of being treated as missing.
      ProductPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.save_tag;
      TextView saveTag = ViewBindings.findChildViewById(rootView, id);
      if (saveTag == null) {
        break missingId;
      }

      // Runs only once all seven lookups return non-null; the root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemPreferencesProductViewBinding((ConstraintLayout) rootView,
          cardProductImageContainer, couponTag, itemImage, itemName, itemSize, priceView, saveTag);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
