/*
 * Binds R.layout.price_summary_sellers_view, whose root is a ConstraintLayout. inflate creates the
 * tree and calls bind, which collects two text views and two image views by ID. The root is stored
 * both as rootView and as sellersListContainer, so both names refer to one view. Lookups run in a
 * fixed order and stop at the first absent ID, whose resource name becomes the message of the
 * thrown NullPointerException.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class PriceSummarySellersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collapsedSellersList;

  @NonNull
  public final TextView expandedSellersList;

  /**
   * The same instance that getRoot returns. No separate child carries this name.
   */
  @NonNull
  public final ConstraintLayout sellersListContainer;

  @NonNull
  public final ImageView sellersListDownArrow;

  @NonNull
  public final ImageView sellersListUpArrow;

  private PriceSummarySellersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collapsedSellersList, @NonNull TextView expandedSellersList,
      @NonNull ConstraintLayout sellersListContainer, @NonNull ImageView sellersListDownArrow,
      @NonNull ImageView sellersListUpArrow) {
    this.rootView = rootView;
    this.collapsedSellersList = collapsedSellersList;
    this.expandedSellersList = expandedSellersList;
    this.sellersListContainer = sellersListContainer;
    this.sellersListDownArrow = sellersListDownArrow;
    this.sellersListUpArrow = sellersListUpArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummarySellersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSummarySellersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach. The manual addView keeps
    // bind working on the new root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.price_summary_sellers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSummarySellersViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsedSellersList;
      TextView collapsedSellersList = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSellersList == null) {
        break missingId;
      }

      id = R.id.expandedSellersList;
      TextView expandedSellersList = ViewBindings.findChildViewById(rootView, id);
      if (expandedSellersList == null) {
        break missingId;
      }

      // Placed after the two text lookups, so a missing text view is reported before a wrong root
      // type. A root of another class fails here with ClassCastException.
      ConstraintLayout sellersListContainer = (ConstraintLayout) rootView;

      id = R.id.sellersListDownArrow;
      // The generic lookup casts to the declared type. A view with this ID that is not an
      // ImageView throws ClassCastException instead of the missing-view error.
      ImageView sellersListDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellersListDownArrow == null) {
        break missingId;
      }

      id = R.id.sellersListUpArrow;
      ImageView sellersListUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellersListUpArrow == null) {
        break missingId;
      }

      return new PriceSummarySellersViewBinding((ConstraintLayout) rootView, collapsedSellersList,
          expandedSellersList, sellersListContainer, sellersListDownArrow, sellersListUpArrow);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name in these resources,
    // and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
