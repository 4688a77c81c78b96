/*
 * Gives typed access to the views in the product_view_cell layout: text, image and card views,
 * ConstraintLayout barriers, design-system components, product sub-views, and two included layouts
 * wrapped in their own binding classes. Both inflate overloads end in bind, which walks the
 * required ids in a fixed order and stops at the first one it cannot find, reporting it by
 * resource name. Otherwise bind passes every reference to the private constructor. The root
 * LinearLayout is exposed twice, through getRoot and as productViewCell. ProductViewBinding calls
 * bind on its included copy of this layout, so a change here also affects that class.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTag;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.product.view.components.savingzone.SavingZoneView;
import com.taltelin.mobile.swatch.KdsThumbnailList;

public final class ProductViewCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleCategory;

  /**
   * A ConstraintLayout Barrier has no content of its own; it takes its position from the views it
   * references in the layout.
   */
  @NonNull
  public final Barrier bottomGuideLine;

  /**
   * Holds the binding of an included layout rather than a View; the include's root and children
   * are reached through this object.
   */
  @NonNull
  public final BuyItAgainTagBinding buyItAgainView;

  @NonNull
  public final CardView cardProductImageContainer;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Also a nested binding, built from the view found under img_product_price_change_alert.
   */
  @NonNull
  public final CartPriceChangeAlertIconBinding imgProductPriceChangeAlert;

  @NonNull
  public final ImageView isFeaturedImage;

  @NonNull
  public final TextView isFeaturedText;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final KdsRatingBar pcRatingsAndReviews;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final ProductInventoryView productInventoryView;

  @NonNull
  public final KdsBadgeButton productListIconView;

  @NonNull
  public final TextView productUnavailableReasonMsg;

  /**
   * Not a child: this is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout productViewCell;

  @NonNull
  public final KdsTag quantityTag;

  @NonNull
  public final SavingZoneView savingZoneView;

  @NonNull
  public final ImageView storeProductLocationIcon;

  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final KdsThumbnailList thumbnailList;

  @NonNull
  public final TextView thumbnailRemainingSize;

  @NonNull
  public final TextView variantAttributes;

  /**
   * Private. Only bind calls it, passing arguments already checked for null, with nested bindings
   * in place of the raw included views.
   */
  private ProductViewCellBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleCategory,
      @NonNull Barrier bottomGuideLine, @NonNull BuyItAgainTagBinding buyItAgainView,
      @NonNull CardView cardProductImageContainer, @NonNull ImageView deleteImage,
      @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
      @NonNull ImageView isFeaturedImage, @NonNull TextView isFeaturedText,
      @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull TextView itemQuantityText, @NonNull TextView itemSize,
      @NonNull KdsRatingBar pcRatingsAndReviews, @NonNull ProductPriceView priceView,
      @NonNull ProductInventoryView productInventoryView,
      @NonNull KdsBadgeButton productListIconView,
      @NonNull TextView productUnavailableReasonMsg, @NonNull LinearLayout productViewCell,
      @NonNull KdsTag quantityTag, @NonNull SavingZoneView savingZoneView,
      @NonNull ImageView storeProductLocationIcon, @NonNull Barrier tagBarrier,
      @NonNull KdsThumbnailList thumbnailList, @NonNull TextView thumbnailRemainingSize,
      @NonNull TextView variantAttributes) {
    this.rootView = rootView;
    this.aisleCategory = aisleCategory;
    this.bottomGuideLine = bottomGuideLine;
    this.buyItAgainView = buyItAgainView;
    this.cardProductImageContainer = cardProductImageContainer;
    this.deleteImage = deleteImage;
    this.imgProductPriceChangeAlert = imgProductPriceChangeAlert;
    this.isFeaturedImage = isFeaturedImage;
    this.isFeaturedText = isFeaturedText;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemQuantityText = itemQuantityText;
    this.itemSize = itemSize;
    this.pcRatingsAndReviews = pcRatingsAndReviews;
    this.priceView = priceView;
    this.productInventoryView = productInventoryView;
    this.productListIconView = productListIconView;
    this.productUnavailableReasonMsg = productUnavailableReasonMsg;
    this.productViewCell = productViewCell;
    this.quantityTag = quantityTag;
    this.savingZoneView = savingZoneView;
    this.storeProductLocationIcon = storeProductLocationIcon;
    this.tagBarrier = tagBarrier;
    this.thumbnailList = thumbnailList;
    this.thumbnailRemainingSize = thumbnailRemainingSize;
    this.variantAttributes = variantAttributes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ProductViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The addView below attaches
    // it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewCellBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the id
    // that was missing, and the lookups after it never run. For example, if aisle_category and
    // bottom_guide_line resolve but buy_it_again_view does not, the exception names
    // buy_it_again_view.
    missingId: {
      id = R.id.aisle_category;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the id.
      TextView aisleCategory = ViewBindings.findChildViewById(rootView, id);
      if (aisleCategory == null) {
        break missingId;
      }

      id = R.id.bottom_guide_line;
      Barrier bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.buy_it_again_view;
      View buyItAgainView = ViewBindings.findChildViewById(rootView, id);
      if (buyItAgainView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the later ids in this
      // block are checked.
      BuyItAgainTagBinding binding_buyItAgainView = BuyItAgainTagBinding.bind(buyItAgainView);

      id = R.id.card_product_image_container;
      CardView cardProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProductImageContainer == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_product_price_change_alert;
      View imgProductPriceChangeAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgProductPriceChangeAlert == null) {
        break missingId;
      }
      // Same pattern for the second included layout.
      CartPriceChangeAlertIconBinding binding_imgProductPriceChangeAlert = CartPriceChangeAlertIconBinding.bind(imgProductPriceChangeAlert);

      id = R.id.is_featured_image;
      ImageView isFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedImage == null) {
        break missingId;
      }

      id = R.id.is_featured_text;
      TextView isFeaturedText = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedText == null) {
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

      id = R.id.item_quantity_text;
      TextView itemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = R.id.item_size;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.pc_ratings_and_reviews;
      KdsRatingBar pcRatingsAndReviews = ViewBindings.findChildViewById(rootView, id);
      if (pcRatingsAndReviews == null) {
        break missingId;
      }

      id = R.id.price_view;
      // The found view is cast to the declared type on assignment. If the layout has a different
      // class under this id, ClassCastException is thrown instead of the missing-id exception.
      ProductPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.product_inventory_view;
      ProductInventoryView productInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (productInventoryView == null) {
        break missingId;
      }

      id = R.id.product_list_icon_view;
      KdsBadgeButton productListIconView = ViewBindings.findChildViewById(rootView, id);
      if (productListIconView == null) {
        break missingId;
      }

      id = R.id.product_unavailable_reason_msg;
      TextView productUnavailableReasonMsg = ViewBindings.findChildViewById(rootView, id);
      if (productUnavailableReasonMsg == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. The cast sits mid-sequence: a
      // root that is not a LinearLayout passes the earlier lookups and fails here with
      // ClassCastException.
      LinearLayout productViewCell = (LinearLayout) rootView;

      id = R.id.quantity_tag;
      KdsTag quantityTag = ViewBindings.findChildViewById(rootView, id);
      if (quantityTag == null) {
        break missingId;
      }

      id = R.id.saving_zone_view;
      SavingZoneView savingZoneView = ViewBindings.findChildViewById(rootView, id);
      if (savingZoneView == null) {
        break missingId;
      }

      id = R.id.store_product_location_icon;
      ImageView storeProductLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeProductLocationIcon == null) {
        break missingId;
      }

      id = R.id.tag_barrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.thumbnail_list;
      KdsThumbnailList thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.thumbnail_remaining_size;
      TextView thumbnailRemainingSize = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRemainingSize == null) {
        break missingId;
      }

      id = R.id.variant_attributes;
      TextView variantAttributes = ViewBindings.findChildViewById(rootView, id);
      if (variantAttributes == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Adjacent parameters of the
      // same type, such as the TextViews, would still compile if swapped but would bind the wrong
      // views.
      return new ProductViewCellBinding((LinearLayout) rootView, aisleCategory, bottomGuideLine,
          binding_buyItAgainView, cardProductImageContainer, deleteImage,
          binding_imgProductPriceChangeAlert, isFeaturedImage, isFeaturedText, itemImage, itemName,
          itemQuantityText, itemSize, pcRatingsAndReviews, priceView, productInventoryView,
          productListIconView, productUnavailableReasonMsg, productViewCell, quantityTag,
          savingZoneView, storeProductLocationIcon, tagBarrier, thumbnailList, thumbnailRemainingSize,
          variantAttributes);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so any instance it returns has every field
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
