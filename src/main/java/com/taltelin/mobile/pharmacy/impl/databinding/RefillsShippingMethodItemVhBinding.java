/*
 * Exposes the text, radio button and card of a refills_shipping_method_item_vh view. The card is
 * the root view itself, so only the text and the radio button are looked up. bind nests two if
 * checks instead of using a labelled block, but it likewise throws an exception naming the first
 * id not found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

/** View binding of layout/refills_shipping_method_item_vh.xml: one shipping method row. */
public final class RefillsShippingMethodItemVhBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView shippingMethod;

  /**
   * This is the same object as rootView. The constructor assigns it from the root, because the
   * card is the layout's root and is not searched for among its children.
   */
  @NonNull
  public final MaterialCardView shippingMethodCardWrapper;

  @NonNull
  public final RadioButton shippingMethodRadioBtn;

  private RefillsShippingMethodItemVhBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView shippingMethod, @NonNull RadioButton shippingMethodRadioBtn) {
    this.rootView = rootView;
    this.shippingMethod = shippingMethod;
    this.shippingMethodCardWrapper = rootView;
    this.shippingMethodRadioBtn = shippingMethodRadioBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsShippingMethodItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.refills_shipping_method_item_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsShippingMethodItemVhBinding bind(@NonNull View rootView) {
    // id starts at shipping_method and moves to shipping_method_radio_btn only after the text is
    // found. So when the throw is reached, it names whichever lookup failed first.
    int id = R.id.shipping_method;
    TextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
    if (shippingMethod != null) {
      id = R.id.shipping_method_radio_btn;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton != null) {
        // The MaterialCardView cast fails with ClassCastException if the root is of another type.
        return new RefillsShippingMethodItemVhBinding((MaterialCardView) rootView, shippingMethod,
            radioButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
