/*
 * View binding for an in-store product list cell with a LinearLayout root, exposing its child
 * views and one nested binding. inflate creates the layout and hands it to bind. bind looks up
 * each child by id in field order, wraps the included price-change alert view in a
 * CartPriceChangeAlertIconBinding, and reuses the root as productViewCell. If a lookup finds
 * nothing, bind throws a NullPointerException naming that id, and the ids after it are not
 * checked. The nested binding and the root casts add ClassCastException cases on top of the
 * missing-id error.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTag;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.product.view.components.savingzone.SavingZoneView;

public final class InStoreListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleCategory;

  @NonNull
  public final LinearLayout imageQuantityLayout;

  /**
   * Wraps the included alert icon view rather than holding it directly; reach its FrameLayout
   * through getRoot on this binding.
   */
  @NonNull
  public final CartPriceChangeAlertIconBinding imgProductPriceChangeAlert;

  @NonNull
  public final ImageView isFeaturedImage;

  @NonNull
  public final TextView itemAvailableFulfillmentText;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemInformationLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView itemUnavailableFulfillmentText;

  @NonNull
  public final KdsRatingBar pcRatingsAndReviews;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final ProductInventoryView productInventoryView;

  @NonNull
  public final KdsBadgeButton productListIconView;

  /**
   * The same LinearLayout as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout productViewCell;

  @NonNull
  public final KdsTag quantityTag;

  @NonNull
  public final SavingZoneView savingZoneView;

  @NonNull
  public final ImageView storeProductLocationIcon;

  private InStoreListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleCategory,
      @NonNull LinearLayout imageQuantityLayout,
      @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
      @NonNull ImageView isFeaturedImage, @NonNull TextView itemAvailableFulfillmentText,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout itemInformationLayout,
      @NonNull TextView itemName, @NonNull TextView itemQuantityText, @NonNull TextView itemSize,
      @NonNull TextView itemUnavailableFulfillmentText,
      @NonNull KdsRatingBar pcRatingsAndReviews, @NonNull ProductPriceView priceView,
      @NonNull ProductInventoryView productInventoryView,
      @NonNull KdsBadgeButton productListIconView, @NonNull LinearLayout productViewCell,
      @NonNull KdsTag quantityTag, @NonNull SavingZoneView savingZoneView,
      @NonNull ImageView storeProductLocationIcon) {
    this.rootView = rootView;
    this.aisleCategory = aisleCategory;
    this.imageQuantityLayout = imageQuantityLayout;
    this.imgProductPriceChangeAlert = imgProductPriceChangeAlert;
    this.isFeaturedImage = isFeaturedImage;
    this.itemAvailableFulfillmentText = itemAvailableFulfillmentText;
    this.itemImage = itemImage;
    this.itemInformationLayout = itemInformationLayout;
    this.itemName = itemName;
    this.itemQuantityText = itemQuantityText;
    this.itemSize = itemSize;
    this.itemUnavailableFulfillmentText = itemUnavailableFulfillmentText;
    this.pcRatingsAndReviews = pcRatingsAndReviews;
    this.priceView = priceView;
    this.productInventoryView = productInventoryView;
    this.productListIconView = productListIconView;
    this.productViewCell = productViewCell;
    this.quantityTag = quantityTag;
    this.savingZoneView = savingZoneView;
    this.storeProductLocationIcon = storeProductLocationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to resolve the root element's layout
   * parameters against.
   */
  @NonNull
  public static InStoreListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the cell itself; when attachToParent is true the cell is
    // added afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.in_store_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreListViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so inserting a view here changes which id is reported when
    // several are absent.
    missingId: {
      id = R.id.aisle_category;
      // findChildViewById is generic, so a view with this id but a different type throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      TextView aisleCategory = ViewBindings.findChildViewById(rootView, id);
      if (aisleCategory == null) {
        break missingId;
      }

      id = R.id.image_quantity_layout;
      LinearLayout imageQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageQuantityLayout == null) {
        break missingId;
      }

      id = R.id.img_product_price_change_alert;
      // Kept as a plain View because the nested binding's bind performs its own type check.
      View imgProductPriceChangeAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgProductPriceChangeAlert == null) {
        break missingId;
      }
      // CartPriceChangeAlertIconBinding.bind casts the included view to FrameLayout, so an
      // included view of another type throws ClassCastException rather than the missing-id error.
      CartPriceChangeAlertIconBinding binding_imgProductPriceChangeAlert = CartPriceChangeAlertIconBinding.bind(imgProductPriceChangeAlert);

      id = R.id.is_featured_image;
      ImageView isFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedImage == null) {
        break missingId;
      }

      id = R.id.item_available_fulfillment_text;
      TextView itemAvailableFulfillmentText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailableFulfillmentText == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_information_layout;
      ConstraintLayout itemInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationLayout == null) {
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

      id = R.id.item_unavailable_fulfillment_text;
      TextView itemUnavailableFulfillmentText = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailableFulfillmentText == null) {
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

      // The root is taken by casting instead of by lookup, because findChildViewById searches the
      // views under rootView and not rootView itself. id is not set for this step, so it can never
      // be the one reported as missing.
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

      // Reached only when every lookup succeeds. rootView and productViewCell come from the same
      // view, so the root must be a LinearLayout, and the cast above already failed if it was not.
      return new InStoreListViewBinding((LinearLayout) rootView, aisleCategory, imageQuantityLayout,
          binding_imgProductPriceChangeAlert, isFeaturedImage, itemAvailableFulfillmentText,
          itemImage, itemInformationLayout, itemName, itemQuantityText, itemSize,
          itemUnavailableFulfillmentText, pcRatingsAndReviews, priceView, productInventoryView,
          productListIconView, productViewCell, quantityTag, savingZoneView, storeProductLocationIcon);
    }
    // id holds the last value assigned before the break. For example, if item_size and
    // quantity_tag are both absent, the block stops at item_size, so the message names that
    // resource and quantity_tag is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
