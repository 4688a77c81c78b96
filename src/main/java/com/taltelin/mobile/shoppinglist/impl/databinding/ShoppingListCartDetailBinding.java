/*
 * Binds the cart detail layout, giving typed access to a button, three text views and a horizontal
 * guideline. The inflate overloads produce the view tree and defer to bind, which requires all
 * five children. bind fails fast and names the first child that is absent. The guideline is held
 * like any other view, although within the ConstraintLayout root it only positions its siblings
 * and draws nothing.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the shopping_list_cart_detail.xml layout
 */
public final class ShoppingListCartDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView addedAllToCart;

  @NonNull
  public final TextView bottomBarCartSummary;

  @NonNull
  public final TextView bottomBarCartSummaryItems;

  /**
   * A ConstraintLayout Guideline is invisible, and views constrained to it move when its position
   * changes.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  private ShoppingListCartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToCartButton, @NonNull TextView addedAllToCart,
      @NonNull TextView bottomBarCartSummary, @NonNull TextView bottomBarCartSummaryItems,
      @NonNull Guideline horizontalGuideline) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addedAllToCart = addedAllToCart;
    this.bottomBarCartSummary = bottomBarCartSummary;
    this.bottomBarCartSummaryItems = bottomBarCartSummaryItems;
    this.horizontalGuideline = horizontalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root rather than the parent.
    // Attaching is done by addView only when requested.
    View root = inflater.inflate(R.layout.shopping_list_cart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListCartDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Breaking here skips the constructor, and id holds the failed lookup. For example, a missing
    // bottom_bar_cart_summary_items leaves id at R.id.bottom_bar_cart_summary_items, even though
    // the three views before it were found.
    missingId: {
      id = R.id.add_to_cart_button;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.added_all_to_cart;
      TextView addedAllToCart = ViewBindings.findChildViewById(rootView, id);
      if (addedAllToCart == null) {
        break missingId;
      }

      id = R.id.bottom_bar_cart_summary;
      TextView bottomBarCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarCartSummary == null) {
        break missingId;
      }

      id = R.id.bottom_bar_cart_summary_items;
      TextView bottomBarCartSummaryItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarCartSummaryItems == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ShoppingListCartDetailBinding((ConstraintLayout) rootView, addToCartButton,
          addedAllToCart, bottomBarCartSummary, bottomBarCartSummaryItems, horizontalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
