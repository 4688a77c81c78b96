/*
 * Binds a summary item's label and value text views. Unlike a standalone layout, it inflates
 * straight into a required parent and then binds that parent, so the parent becomes the binding's
 * root.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R;

import java.util.Objects;

public final class PurchaseSummaryItemViewBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever parent inflate or bind received, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView purchaseSummaryItemLabel;

  @NonNull
  public final TextView purchaseSummaryItemValue;

  private PurchaseSummaryItemViewBinding(@NonNull View rootView,
      @NonNull TextView purchaseSummaryItemLabel, @NonNull TextView purchaseSummaryItemValue) {
    this.rootView = rootView;
    this.purchaseSummaryItemLabel = purchaseSummaryItemLabel;
    this.purchaseSummaryItemValue = purchaseSummaryItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSummaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so no separate addView step is
    // needed. The returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.purchase_summary_item_view, parent);
    // Because the parent is bound, the label and value lookups search among the parent's children,
    // including the views just added.
    return bind(parent);
  }

  @NonNull
  public static PurchaseSummaryItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.purchase_summary_item_label;
      TextView purchaseSummaryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryItemLabel == null) {
        break missingId;
      }

      id = R.id.purchase_summary_item_value;
      TextView purchaseSummaryItemValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryItemValue == null) {
        break missingId;
      }

      // rootView is stored without a cast, since any View type is accepted.
      return new PurchaseSummaryItemViewBinding(rootView, purchaseSummaryItemLabel,
          purchaseSummaryItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
