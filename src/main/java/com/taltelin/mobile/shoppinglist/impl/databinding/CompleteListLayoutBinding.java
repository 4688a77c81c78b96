// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListLandingView;

/**
 * Binds the completed-list layout, whose header is a nested layout with its own binding; the root
 * must be a LinearLayout, and all five children must be present or bind throws.
 */
public final class CompleteListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole binding, not a view: its three inner views are reached through it, for example
   * completeReuseListHeaderLayout.reuseList.
   */
  @NonNull
  public final CompleteReuseListHeaderBinding completeReuseListHeaderLayout;

  @NonNull
  public final TextView deleteListItems;

  @NonNull
  public final TextView pastPurchasesLink;

  /**
   * Typed as the module's ShoppingListLandingView, so the view found under reuse_list_card must be
   * of that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShoppingListLandingView reuseListCard;

  @NonNull
  public final ConstraintLayout shoppingListCompleteView;

  /**
   * Private; bind calls it once the header binding and all four other children exist.
   */
  private CompleteListLayoutBinding(@NonNull LinearLayout rootView, @NonNull CompleteReuseListHeaderBinding completeReuseListHeaderLayout, @NonNull TextView deleteListItems, @NonNull TextView pastPurchasesLink, @NonNull ShoppingListLandingView reuseListCard, @NonNull ConstraintLayout shoppingListCompleteView) {
    this.rootView = rootView;
    this.completeReuseListHeaderLayout = completeReuseListHeaderLayout;
    this.deleteListItems = deleteListItems;
    this.pastPurchasesLink = pastPurchasesLink;
    this.reuseListCard = reuseListCard;
    this.shoppingListCompleteView = shoppingListCompleteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only lets the inflater build the root's layout params from it; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.complete_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This id names the included header's root view; the view is found first and then handed to
      // the header binding below.
      id = R.id.complete_reuse_list_header_layout;
      View completeReuseListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeReuseListHeaderLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a header missing one of its own children throws from
      // CompleteReuseListHeaderBinding.bind with that child's id, even if delete_list_items is
      // also missing here.
      CompleteReuseListHeaderBinding binding_completeReuseListHeaderLayout = CompleteReuseListHeaderBinding.bind(completeReuseListHeaderLayout);

      id = R.id.delete_list_items;
      TextView deleteListItems = ViewBindings.findChildViewById(rootView, id);
      if (deleteListItems == null) {
        break missingId;
      }

      id = R.id.past_purchases_link;
      TextView pastPurchasesLink = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchasesLink == null) {
        break missingId;
      }

      id = R.id.reuse_list_card;
      ShoppingListLandingView reuseListCard = ViewBindings.findChildViewById(rootView, id);
      if (reuseListCard == null) {
        break missingId;
      }

      id = R.id.shopping_list_complete_view;
      ConstraintLayout shoppingListCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListCompleteView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another class throws a
      // ClassCastException although every child was found.
      return new CompleteListLayoutBinding((LinearLayout) rootView, binding_completeReuseListHeaderLayout, deleteListItems, pastPurchasesLink, reuseListCard, shoppingListCompleteView);
    }
    // Reached only from a break, with id set to the first lookup in this method that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
