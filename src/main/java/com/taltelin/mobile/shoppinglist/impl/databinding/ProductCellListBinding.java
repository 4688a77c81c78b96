/*
 * Binds the product cell layout, holding its image, price view, quantity stepper and saving-zone
 * view under a ConstraintLayout root. inflate creates the tree and delegates to bind, which checks
 * for each required child by ID and constructs the binding only once all four are found. Callers
 * that already hold an inflated view of this layout can call bind directly.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.product.view.components.savingzone.SavingZoneView;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the product_cell_list.xml layout
 */
public final class ProductCellListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final KdsStepper quantityStepper;

  @NonNull
  public final SavingZoneView savingZoneView;

  private ProductCellListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemImage, @NonNull ProductPriceView priceView,
      @NonNull KdsStepper quantityStepper, @NonNull SavingZoneView savingZoneView) {
    this.rootView = rootView;
    this.listItemImage = listItemImage;
    this.priceView = priceView;
    this.quantityStepper = quantityStepper;
    this.savingZoneView = savingZoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCellListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the root's XML layout parameters against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView. With a non-null parent,
    // the root is added only after inflation has finished.
    View root = inflater.inflate(R.layout.product_cell_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCellListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order and stop at the first miss. If only
    // quantity_stepper is absent, the two earlier views are found, id becomes
    // R.id.quantity_stepper, and the break leads to an exception naming it.
    missingId: {
      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.price_view;
      ProductPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.quantity_stepper;
      KdsStepper quantityStepper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.saving_zone_view;
      SavingZoneView savingZoneView = ViewBindings.findChildViewById(rootView, id);
      if (savingZoneView == null) {
        break missingId;
      }

      return new ProductCellListBinding((ConstraintLayout) rootView, listItemImage, priceView,
          quantityStepper, savingZoneView);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
