/*
 * Binds the shopping list screen, exposing its RecyclerView, a store indicator row, a
 * SwipeRefreshLayout and a nested binding for the multi-list tab header. bind finds each child by
 * ID in order. For the header, it locates the view under multiListTabContainer and hands it to
 * MultiListTabHeaderBinding.bind, so that header's own children must be present too. One object
 * thus gives callers both this layout's views and the header's.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.home.storeindicator.StoreIndicatorViewComposable;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the shopping_list_fragment.xml layout
 */
public final class ShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the header view found under the
   * multiListTabContainer ID.
   */
  @NonNull
  public final MultiListTabHeaderBinding multiListTabContainer;

  @NonNull
  public final RecyclerView shoppingListRecyclerView;

  @NonNull
  public final StoreIndicatorViewComposable storeRow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ShoppingListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiListTabHeaderBinding multiListTabContainer,
      @NonNull RecyclerView shoppingListRecyclerView, @NonNull StoreIndicatorViewComposable storeRow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.multiListTabContainer = multiListTabContainer;
    this.shoppingListRecyclerView = shoppingListRecyclerView;
    this.storeRow = storeRow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets this layout's root. When attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.shopping_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first null breaks out with id still naming it.
    missingId: {
      id = R.id.multiListTabContainer;
      View multiListTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiListTabContainer == null) {
        break missingId;
      }
      // This runs before the remaining lookups. A header missing one of its own children therefore
      // throws from the nested bind, naming that child's ID, even if views checked later here are
      // also absent.
      MultiListTabHeaderBinding binding_multiListTabContainer = MultiListTabHeaderBinding.bind(multiListTabContainer);

      id = R.id.shoppingListRecyclerView;
      RecyclerView shoppingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeRow;
      StoreIndicatorViewComposable storeRow = ViewBindings.findChildViewById(rootView, id);
      if (storeRow == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ShoppingListFragmentBinding((ConstraintLayout) rootView,
          binding_multiListTabContainer, shoppingListRecyclerView, storeRow, swipeRefreshLayout);
    }
    // Reached only by a break, so id names the one lookup in this method that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
