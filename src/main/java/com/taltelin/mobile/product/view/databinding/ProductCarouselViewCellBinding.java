/*
 * Builds a typed view holder for the product_carousel_view_cell layout, whose root is a CardView.
 * The inflate overloads create the root and pass it to bind. bind looks up each required child by
 * id, turns the two included sections into nested bindings, and hands everything to the private
 * constructor. The root fills both rootView and carouselViewContainer. If a required child is
 * missing, bind throws a NullPointerException naming the first absent id in lookup order, so a
 * returned binding always has every field set.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;

public final class ProductCarouselViewCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardProductDesc;

  @NonNull
  public final ImageView cardProductImage;

  /**
   * This is found by id below the root, unlike carouselViewContainer, which is the root CardView
   * itself.
   */
  @NonNull
  public final CardView cardProductImageContainer;

  @NonNull
  public final ProductPriceView cardProductPrice;

  @NonNull
  public final TextView cardProductTitle;

  @NonNull
  public final TextView cardProductVariant;

  @NonNull
  public final ConstraintLayout carouselProductRoot;

  /**
   * This is the same instance as rootView; bind assigns it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final CardView carouselViewContainer;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView isFeaturedTagImage;

  @NonNull
  public final TextView isFeaturedTagText;

  /**
   * This is a nested binding for an included section rather than a View; it is built from the view
   * with id nutrition_rating.
   */
  @NonNull
  public final LayoutNutritionRatingSectionProductCarouselCellBinding nutritionRating;

  @NonNull
  public final KdsBadgeButton productCarouselAddToListBadge;

  @NonNull
  public final TextView productCarouselUnavailableReasonMsg;

  @NonNull
  public final ProductInventoryView productInventoryView;

  @NonNull
  public final Button productSignInBtn;

  /**
   * This is also a nested binding, built from the save_now_tag view.
   */
  @NonNull
  public final SaleItemTagLayoutCarouselBinding saveNowTag;

  /**
   * Only bind calls this private constructor. The parameters are positional and many share a type,
   * so the order must match the call in bind, or views would land in the wrong fields without a
   * compile error.
   */
  private ProductCarouselViewCellBinding(@NonNull CardView rootView,
      @NonNull TextView cardProductDesc, @NonNull ImageView cardProductImage,
      @NonNull CardView cardProductImageContainer, @NonNull ProductPriceView cardProductPrice,
      @NonNull TextView cardProductTitle, @NonNull TextView cardProductVariant,
      @NonNull ConstraintLayout carouselProductRoot, @NonNull CardView carouselViewContainer,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ImageView isFeaturedTagImage, @NonNull TextView isFeaturedTagText,
      @NonNull LayoutNutritionRatingSectionProductCarouselCellBinding nutritionRating,
      @NonNull KdsBadgeButton productCarouselAddToListBadge,
      @NonNull TextView productCarouselUnavailableReasonMsg,
      @NonNull ProductInventoryView productInventoryView, @NonNull Button productSignInBtn,
      @NonNull SaleItemTagLayoutCarouselBinding saveNowTag) {
    this.rootView = rootView;
    this.cardProductDesc = cardProductDesc;
    this.cardProductImage = cardProductImage;
    this.cardProductImageContainer = cardProductImageContainer;
    this.cardProductPrice = cardProductPrice;
    this.cardProductTitle = cardProductTitle;
    this.cardProductVariant = cardProductVariant;
    this.carouselProductRoot = carouselProductRoot;
    this.carouselViewContainer = carouselViewContainer;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.isFeaturedTagImage = isFeaturedTagImage;
    this.isFeaturedTagText = isFeaturedTagText;
    this.nutritionRating = nutritionRating;
    this.productCarouselAddToListBadge = productCarouselAddToListBadge;
    this.productCarouselUnavailableReasonMsg = productCarouselUnavailableReasonMsg;
    this.productInventoryView = productInventoryView;
    this.productSignInBtn = productSignInBtn;
    this.saveNowTag = saveNowTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCarouselViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters; the
    // caller adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters, and attaching happens
   * afterwards through addView. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ProductCarouselViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_carousel_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCarouselViewCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Example: if card_product_image is missing, id was set to R.id.card_product_image just
      // before its lookup, so the break leaves with that id and the message names
      // card_product_image, not card_product_desc.
      id = R.id.card_product_desc;
      TextView cardProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardProductDesc == null) {
        break missingId;
      }

      id = R.id.card_product_image;
      ImageView cardProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cardProductImage == null) {
        break missingId;
      }

      id = R.id.card_product_image_container;
      CardView cardProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProductImageContainer == null) {
        break missingId;
      }

      id = R.id.card_product_price;
      ProductPriceView cardProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardProductPrice == null) {
        break missingId;
      }

      id = R.id.card_product_title;
      TextView cardProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardProductTitle == null) {
        break missingId;
      }

      id = R.id.card_product_variant;
      TextView cardProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (cardProductVariant == null) {
        break missingId;
      }

      id = R.id.carousel_product_root;
      ConstraintLayout carouselProductRoot = ViewBindings.findChildViewById(rootView, id);
      if (carouselProductRoot == null) {
        break missingId;
      }

      // This sits among the lookups but is a cast, so a root that is not a CardView throws a
      // ClassCastException here, and guideEnd and later children are never searched.
      CardView carouselViewContainer = (CardView) rootView;

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.is_featured_tag_image;
      ImageView isFeaturedTagImage = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedTagImage == null) {
        break missingId;
      }

      id = R.id.is_featured_tag_text;
      TextView isFeaturedTagText = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedTagText == null) {
        break missingId;
      }

      id = R.id.nutrition_rating;
      // The null check must come before the nested bind call, so that a missing include is
      // reported as nutrition_rating by the message at the end of this method.
      View nutritionRating = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRating == null) {
        break missingId;
      }
      // If the nested bind throws, the exception comes from that method, not from the missing-id
      // message below.
      LayoutNutritionRatingSectionProductCarouselCellBinding binding_nutritionRating = LayoutNutritionRatingSectionProductCarouselCellBinding.bind(nutritionRating);

      id = R.id.product_carousel_add_to_list_badge;
      KdsBadgeButton productCarouselAddToListBadge = ViewBindings.findChildViewById(rootView, id);
      if (productCarouselAddToListBadge == null) {
        break missingId;
      }

      id = R.id.product_carousel_unavailable_reason_msg;
      TextView productCarouselUnavailableReasonMsg = ViewBindings.findChildViewById(rootView, id);
      if (productCarouselUnavailableReasonMsg == null) {
        break missingId;
      }

      id = R.id.product_inventory_view;
      ProductInventoryView productInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (productInventoryView == null) {
        break missingId;
      }

      id = R.id.product_sign_in_btn;
      Button productSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (productSignInBtn == null) {
        break missingId;
      }

      id = R.id.save_now_tag;
      View saveNowTag = ViewBindings.findChildViewById(rootView, id);
      if (saveNowTag == null) {
        break missingId;
      }
      // Same pattern as nutritionRating: the included view is checked for null first and then
      // wrapped in its own binding.
      SaleItemTagLayoutCarouselBinding binding_saveNowTag = SaleItemTagLayoutCarouselBinding.bind(saveNowTag);

      // Reached only when all lookups succeed; the root is cast to CardView again, giving the same
      // instance stored in carouselViewContainer.
      return new ProductCarouselViewCellBinding((CardView) rootView, cardProductDesc,
          cardProductImage, cardProductImageContainer, cardProductPrice, cardProductTitle,
          cardProductVariant, carouselProductRoot, carouselViewContainer, guideEnd, guideStart,
          isFeaturedTagImage, isFeaturedTagText, binding_nutritionRating,
          productCarouselAddToListBadge, productCarouselUnavailableReasonMsg, productInventoryView,
          productSignInBtn, binding_saveNowTag);
    }
    // getResourceName turns the stored id into a readable name for the message, and it runs only
    // on the failure path, so a successful bind never asks Resources for names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
