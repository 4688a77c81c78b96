/*
 * View binding for a product row whose CardView root holds a checkbox, a leave-behind layout with
 * its image, and the product view. inflate creates the row and passes it to bind. bind looks up
 * the four children by id in a fixed order, then either builds the binding or throws a
 * NullPointerException that names the first absent id.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.R;

public final class CheckboxProductViewholderRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  @NonNull
  public final LinearLayout productView;

  private CheckboxProductViewholderRowBinding(@NonNull CardView rootView,
      @NonNull CheckBox itemCheckbox, @NonNull LinearLayout productLeaveBehind,
      @NonNull ImageView productLeaveBehindImage, @NonNull LinearLayout productView) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
    this.productView = productView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxProductViewholderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxProductViewholderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; when attachToParent is true
    // the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_product_viewholder_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxProductViewholderRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_checkbox;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException here rather than taking the missing-id path.
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.product_leave_behind;
      LinearLayout productLeaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.product_view;
      LinearLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a CardView or the cast
      // throws.
      return new CheckboxProductViewholderRowBinding((CardView) rootView, itemCheckbox,
          productLeaveBehind, productLeaveBehindImage, productView);
    }
    // id still holds the value set before the failed lookup. For example, if only product_view is
    // absent, the first three lookups pass and the message names the product_view resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
