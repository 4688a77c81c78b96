/*
 * Inflates or wraps the item_weekly_ad_item layout and keeps typed references to five of its
 * views, one of them wrapped in a nested WeeklyAdItemBinding. Both inflate overloads end in bind.
 * bind looks up each required view beneath the root in a fixed order, then either returns a fully
 * populated instance or throws, naming the first id it could not find. The constructor is private,
 * so every instance comes from bind and each directly looked-up view is non-null when stored.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.weeklyads.view.R;

public final class ItemWeeklyAdItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to FrameLayout, so binding a root of another
   * type fails with ClassCastException at that cast, after all lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewAllQualifyingProducts;

  /**
   * Holds the binding for the view found under weekly_ad_item, built by passing that view to
   * WeeklyAdItemBinding.bind, so that view's contents are reached through this object rather than
   * looked up here.
   */
  @NonNull
  public final WeeklyAdItemBinding weeklyAdItem;

  @NonNull
  public final CardView weeklyAdItemContainer;

  @NonNull
  public final ConstraintLayout weeklyAdQualifyingProductsContainer;

  @NonNull
  public final RecyclerView weeklyAdQualifyingProductsRecycler;

  private ItemWeeklyAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewAllQualifyingProducts, @NonNull WeeklyAdItemBinding weeklyAdItem,
      @NonNull CardView weeklyAdItemContainer,
      @NonNull ConstraintLayout weeklyAdQualifyingProductsContainer,
      @NonNull RecyclerView weeklyAdQualifyingProductsRecycler) {
    this.rootView = rootView;
    this.viewAllQualifyingProducts = viewAllQualifyingProducts;
    this.weeklyAdItem = weeklyAdItem;
    this.weeklyAdItemContainer = weeklyAdItemContainer;
    this.weeklyAdQualifyingProductsContainer = weeklyAdQualifyingProductsContainer;
    this.weeklyAdQualifyingProductsRecycler = weeklyAdQualifyingProductsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it, while
    // attaching is left to the explicit addView below; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_weekly_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.view_all_qualifying_products;
      TextView viewAllQualifyingProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewAllQualifyingProducts == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item;
      View weeklyAdItem = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItem == null) {
        break missingId;
      }
      // Built only after the weekly_ad_item view is confirmed present; there is no try or catch
      // here, so any exception from the nested bind leaves this method unchanged.
      WeeklyAdItemBinding binding_weeklyAdItem = WeeklyAdItemBinding.bind(weeklyAdItem);

      id = R.id.weekly_ad_item_container;
      CardView weeklyAdItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ad_qualifying_products_container;
      ConstraintLayout weeklyAdQualifyingProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdQualifyingProductsContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ad_qualifying_products_recycler;
      RecyclerView weeklyAdQualifyingProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdQualifyingProductsRecycler == null) {
        break missingId;
      }

      return new ItemWeeklyAdItemBinding((FrameLayout) rootView, viewAllQualifyingProducts,
          binding_weeklyAdItem, weeklyAdItemContainer, weeklyAdQualifyingProductsContainer,
          weeklyAdQualifyingProductsRecycler);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, so a missing recycler is reported by its
    // weekly_ad_qualifying_products_recycler entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
