/*
 * Binds the add-all result screen layout. inflate creates the view tree under a CoordinatorLayout
 * root, and bind looks up eleven child views by id and exposes each one as a final field. The
 * lookups run in a fixed order inside a labeled block, and the first one that comes back null
 * jumps out to the error path. A binding object therefore exists only when every view was found.
 * Callers read the fields directly, and the class holds no other state.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R;

public final class AddAllResultActivityBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept with its concrete type so getRoot needs no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addAllResultItemsAdded;

  @NonNull
  public final TextView addAllResultLeftoverItems;

  @NonNull
  public final TextView addAllResultReview;

  @NonNull
  public final TextView addAllResultSuccess;

  @NonNull
  public final TextView addAllResultUnavailableCallout;

  @NonNull
  public final TextView addAllResultUnavailableHeader;

  @NonNull
  public final RecyclerView addAllResultUnavailableItems;

  @NonNull
  public final LinearLayout addedProductsReviewContainer;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final Button okayGotItButton;

  @NonNull
  public final Button viewCartButton;

  private AddAllResultActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addAllResultItemsAdded, @NonNull TextView addAllResultLeftoverItems,
      @NonNull TextView addAllResultReview, @NonNull TextView addAllResultSuccess,
      @NonNull TextView addAllResultUnavailableCallout,
      @NonNull TextView addAllResultUnavailableHeader,
      @NonNull RecyclerView addAllResultUnavailableItems,
      @NonNull LinearLayout addedProductsReviewContainer,
      @NonNull FragmentContainerView networkNotificationFragment, @NonNull Button okayGotItButton,
      @NonNull Button viewCartButton) {
    this.rootView = rootView;
    this.addAllResultItemsAdded = addAllResultItemsAdded;
    this.addAllResultLeftoverItems = addAllResultLeftoverItems;
    this.addAllResultReview = addAllResultReview;
    this.addAllResultSuccess = addAllResultSuccess;
    this.addAllResultUnavailableCallout = addAllResultUnavailableCallout;
    this.addAllResultUnavailableHeader = addAllResultUnavailableHeader;
    this.addAllResultUnavailableItems = addAllResultUnavailableItems;
    this.addedProductsReviewContainer = addedProductsReviewContainer;
    this.networkNotificationFragment = networkNotificationFragment;
    this.okayGotItButton = okayGotItButton;
    this.viewCartButton = viewCartButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout parameters, and attaching happens below, so bind
    // always receives the inflated root. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.add_all_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAllResultActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break skips the return, so control leaves this block early only when a lookup failed,
    // and id then names that view.
    missingId: {
      // This is first in the order, so if several views are missing only the earliest one checked
      // is reported. For example, with both the review text and the view cart button absent, the
      // message names add_all_result_review.
      id = R.id.add_all_result_items_added;
      TextView addAllResultItemsAdded = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultItemsAdded == null) {
        break missingId;
      }

      id = R.id.add_all_result_leftover_items;
      TextView addAllResultLeftoverItems = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultLeftoverItems == null) {
        break missingId;
      }

      id = R.id.add_all_result_review;
      TextView addAllResultReview = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultReview == null) {
        break missingId;
      }

      id = R.id.add_all_result_success;
      TextView addAllResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultSuccess == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_callout;
      TextView addAllResultUnavailableCallout = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultUnavailableCallout == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_header;
      TextView addAllResultUnavailableHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultUnavailableHeader == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_items;
      RecyclerView addAllResultUnavailableItems = ViewBindings.findChildViewById(rootView, id);
      if (addAllResultUnavailableItems == null) {
        break missingId;
      }

      // Each lookup result is typed by its declared local variable, so a view of another class at
      // this id throws ClassCastException on assignment.
      id = R.id.added_products_review_container;
      LinearLayout addedProductsReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsReviewContainer == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.okay_got_it_button;
      Button okayGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (okayGotItButton == null) {
        break missingId;
      }

      // This is the last lookup, and if it fails id is left set to view_cart_button for the
      // message below.
      id = R.id.view_cart_button;
      Button viewCartButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCartButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new AddAllResultActivityBinding((CoordinatorLayout) rootView, addAllResultItemsAdded,
          addAllResultLeftoverItems, addAllResultReview, addAllResultSuccess,
          addAllResultUnavailableCallout, addAllResultUnavailableHeader,
          addAllResultUnavailableItems, addedProductsReviewContainer, networkNotificationFragment,
          okayGotItButton, viewCartButton);
    }
    // getResourceName returns the full name in package:type/entry form, so a failed last lookup
    // produces a message ending in id/view_cart_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
