/*
 * Binds a swipeable in-store list row: a FrameLayout root holding a checkbox container and
 * checkbox, a leave-behind layout with its image, the list cell layout and a
 * ProductCardCouponView. bind finds these six children by ID in a fixed order and builds the
 * binding only when every one is present; otherwise it throws, naming the first missing ID. Both
 * inflate overloads create the view from the in_store_swipe_row layout and hand it to bind.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponView;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class InStoreSwipeRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout listLeaveBehind;

  @NonNull
  public final ImageView listLeaveBehindImage;

  @NonNull
  public final LinearLayout listViewCell;

  @NonNull
  public final ProductCardCouponView productCardCoupon;

  private InStoreSwipeRowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout checkboxContainer, @NonNull CheckBox itemCheckbox,
      @NonNull LinearLayout listLeaveBehind, @NonNull ImageView listLeaveBehindImage,
      @NonNull LinearLayout listViewCell, @NonNull ProductCardCouponView productCardCoupon) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.itemCheckbox = itemCheckbox;
    this.listLeaveBehind = listLeaveBehind;
    this.listLeaveBehindImage = listLeaveBehindImage;
    this.listViewCell = listViewCell;
    this.productCardCoupon = productCardCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreSwipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreSwipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout root and not the parent, and bind needs
    // that root. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.in_store_swipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreSwipeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes its ID to id first, so the error after the block can name it.
      // findChildViewById returns null when no descendant has that ID, and children are checked in
      // the order listed, so if two views are missing only the first is reported.
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_leave_behind;
      LinearLayout listLeaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehind == null) {
        break missingId;
      }

      id = R.id.list_leave_behind_image;
      ImageView listLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.list_view_cell;
      LinearLayout listViewCell = ViewBindings.findChildViewById(rootView, id);
      if (listViewCell == null) {
        break missingId;
      }

      id = R.id.product_card_coupon;
      ProductCardCouponView productCardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (productCardCoupon == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, so a wrong root type shows
      // up as ClassCastException only on layouts that are otherwise complete.
      return new InStoreSwipeRowBinding((FrameLayout) rootView, checkboxContainer, itemCheckbox,
          listLeaveBehind, listLeaveBehindImage, listViewCell, productCardCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
