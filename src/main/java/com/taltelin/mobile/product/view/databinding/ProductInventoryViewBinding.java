/*
 * Gives typed access to the two child views of the product_inventory_view layout: a
 * KdsStatefulButton and a KdsStepper under a LinearLayout root. Both inflate overloads end in
 * bind, which builds the holder only when every lookup succeeds and otherwise throws, naming the
 * missing id.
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

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.product.view.R;

public final class ProductInventoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsStatefulButton productSecondaryButton;

  @NonNull
  public final KdsStepper productStepper;

  private ProductInventoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull KdsStatefulButton productSecondaryButton, @NonNull KdsStepper productStepper) {
    this.rootView = rootView;
    this.productSecondaryButton = productSecondaryButton;
    this.productStepper = productStepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInventoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInventoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_inventory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInventoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the exception below names that view. For example, if the button is found but the
    // stepper is not, the message carries the productStepper resource name.
    missingId: {
      id = R.id.productSecondaryButton;
      KdsStatefulButton productSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (productSecondaryButton == null) {
        break missingId;
      }

      id = R.id.productStepper;
      KdsStepper productStepper = ViewBindings.findChildViewById(rootView, id);
      if (productStepper == null) {
        break missingId;
      }

      return new ProductInventoryViewBinding((LinearLayout) rootView, productSecondaryButton,
          productStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
