/*
 * Binds the product_view layout, whose LinearLayout root is exposed both through getRoot and as
 * productView. Its product_view_cell child is an included layout wrapped in a
 * ProductViewCellBinding. Inflation goes through bind, which finds the cell and hands it to
 * ProductViewCellBinding.bind, so a missing view anywhere in the nested layout fails while this
 * holder is being built.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.R;

public final class ProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productView;

  /**
   * Nested holder for the included cell layout; reach the cell's views through its fields instead
   * of searching from the root.
   */
  @NonNull
  public final ProductViewCellBinding productViewCell;

  private ProductViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productView,
      @NonNull ProductViewCellBinding productViewCell) {
    this.rootView = rootView;
    this.productView = productView;
    this.productViewCell = productViewCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the productView field, so getRoot returns the same object. This cast
      // runs before any lookup, so a root that is not a LinearLayout fails first, with
      // ClassCastException.
      LinearLayout productView = (LinearLayout) rootView;

      id = R.id.product_view_cell;
      View productViewCell = ViewBindings.findChildViewById(rootView, id);
      if (productViewCell == null) {
        break missingId;
      }
      // Only the cell's root is checked here. ProductViewCellBinding.bind then checks each view
      // inside it and throws its own exception naming the first one that is absent.
      ProductViewCellBinding binding_productViewCell = ProductViewCellBinding.bind(productViewCell);

      return new ProductViewBinding((LinearLayout) rootView, productView, binding_productViewCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
