/*
 * Wraps the product_card_list_icon_view layout, whose root is a ConstraintLayout, and exposes two
 * image buttons, a ConstraintLayout Placeholder and a quantity text view. Both inflate overloads
 * hand the inflated root to bind. bind looks up the four views in declaration order and constructs
 * the binding only when all are present. A missing view stops the lookup at once and produces a
 * NullPointerException with that view's resource name.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.weeklyads.view.R;

public final class ProductCardListIconViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton listIcon;

  @NonNull
  public final ImageButton listIconPlus;

  /**
   * A Placeholder stands in for another view within the constraint layout; this field only gives
   * access to it and swaps nothing in by itself.
   */
  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final TextView quantityBadge;

  private ProductCardListIconViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton listIcon, @NonNull ImageButton listIconPlus,
      @NonNull Placeholder placeHolder, @NonNull TextView quantityBadge) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.listIconPlus = listIconPlus;
    this.placeHolder = placeHolder;
    this.quantityBadge = quantityBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardListIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardListIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_list_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardListIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listIcon, listIconPlus, placeHolder, quantityBadge. If both
      // buttons are missing, for example, only listIcon is reported, because the first failure
      // ends the block.
      id = R.id.listIcon;
      ImageButton listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.listIconPlus;
      ImageButton listIconPlus = ViewBindings.findChildViewById(rootView, id);
      if (listIconPlus == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.quantityBadge;
      TextView quantityBadge = ViewBindings.findChildViewById(rootView, id);
      if (quantityBadge == null) {
        break missingId;
      }

      return new ProductCardListIconViewBinding((ConstraintLayout) rootView, listIcon, listIconPlus,
          placeHolder, quantityBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
