/*
 * Wraps one inflated product_view_cell_in_store hierarchy and exposes its child views as final
 * typed fields, so callers reach them without repeated id lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an existing root
 * to bind directly. bind resolves every required id once, in a fixed order, and either builds the
 * binding or throws on the first id it cannot find. Instances keep their references unchanged
 * after construction.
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

public final class ProductViewCellInStoreBinding implements ViewBinding {
  /**
   * bind only builds a binding around a LinearLayout root; the cast there throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleCategory;

  /**
   * Looked up and required like the visible views, so bind fails if the layout lacks this Barrier
   * even though a Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier aisleCategoryListIconBarrier;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Held as a nested binding rather than a raw view: bind wraps the found view with
   * CartPriceChangeAlertIconBinding.bind, so its children are reached through this field.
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
   * Same object as rootView; bind takes it from the root cast instead of an id lookup, so it can
   * never be reported missing.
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
  public final TextView variantAttributes;

  /**
   * Private so instances come only from bind, which has already checked every looked-up view for
   * null; the constructor itself just stores the references.
   */
  private ProductViewCellInStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aisleCategory, @NonNull Barrier aisleCategoryListIconBarrier,
      @NonNull ImageView deleteImage, @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
      @NonNull ImageView isFeaturedImage, @NonNull TextView isFeaturedText,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemQuantityText,
      @NonNull TextView itemSize, @NonNull KdsRatingBar pcRatingsAndReviews,
      @NonNull ProductPriceView priceView, @NonNull ProductInventoryView productInventoryView,
      @NonNull KdsBadgeButton productListIconView,
      @NonNull TextView productUnavailableReasonMsg, @NonNull LinearLayout productViewCell,
      @NonNull KdsTag quantityTag, @NonNull SavingZoneView savingZoneView,
      @NonNull ImageView storeProductLocationIcon, @NonNull TextView variantAttributes) {
    this.rootView = rootView;
    this.aisleCategory = aisleCategory;
    this.aisleCategoryListIconBarrier = aisleCategoryListIconBarrier;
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
    this.variantAttributes = variantAttributes;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the root element are not applied and the root
   * is attached nowhere; the caller must add it to a container.
   */
  @NonNull
  public static ProductViewCellInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewCellInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving attachment to the next step; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.product_view_cell_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so an inflated layout missing a required id fails here
    // just as a hand-passed view would.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in declaration order and stops at the first null:
   * break missingId jumps out of the labeled block past the return, leaving id holding the failing
   * resource. For example, if item_size is absent, the lookups from aisle_category through
   * item_quantity_text succeed, id is R.id.item_size, and the thrown message names item_size;
   * later ids such as quantity_tag are never checked.
   */
  @NonNull
  public static ProductViewCellInStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aisle_category;
      TextView aisleCategory = ViewBindings.findChildViewById(rootView, id);
      if (aisleCategory == null) {
        break missingId;
      }

      id = R.id.aisle_category_list_icon_barrier;
      Barrier aisleCategoryListIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (aisleCategoryListIconBarrier == null) {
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
      // The nested bind runs only after the null check above, so a null is never passed to it.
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

      // The cell is the root itself, not a child found by id; this cast runs only after the
      // preceding lookups have passed, so missing children are reported before a wrong root type
      // shows up as ClassCastException.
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

      id = R.id.variant_attributes;
      TextView variantAttributes = ViewBindings.findChildViewById(rootView, id);
      if (variantAttributes == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; productViewCell and the root refer to the
      // same view.
      return new ProductViewCellInStoreBinding((LinearLayout) rootView, aisleCategory,
          aisleCategoryListIconBarrier, deleteImage, binding_imgProductPriceChangeAlert,
          isFeaturedImage, isFeaturedText, itemImage, itemName, itemQuantityText, itemSize,
          pcRatingsAndReviews, priceView, productInventoryView, productListIconView,
          productUnavailableReasonMsg, productViewCell, quantityTag, savingZoneView,
          storeProductLocationIcon, variantAttributes);
    }
    // Reached only through break missingId, when id still holds the lookup that returned null;
    // getResourceName turns the integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of leaving a null in a field
    // declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
