/*
 * Binds a freeform shopping list row: a ConstraintLayout root that holds a find-items text, an
 * item name text and a processing progress bar. bind looks up these three children by ID and
 * throws a NullPointerException naming the first one absent; the inflate overloads only create the
 * view and hand it to bind.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class FreeformShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findItems;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar itemsProcessing;

  private FreeformShoppingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findItems, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemName, @NonNull ProgressBar itemsProcessing) {
    this.rootView = rootView;
    this.findItems = findItems;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemsProcessing = itemsProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent while still
    // returning the row root itself, which bind expects. Attaching then happens only when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.freeform_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeformShoppingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.find_items;
      TextView findItems = ViewBindings.findChildViewById(rootView, id);
      if (findItems == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a looked-up child, so it can never be missing, and it
      // is the same object that getRoot returns. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.items_processing;
      ProgressBar itemsProcessing = ViewBindings.findChildViewById(rootView, id);
      if (itemsProcessing == null) {
        break missingId;
      }

      return new FreeformShoppingListItemBinding((ConstraintLayout) rootView, findItems, itemLayout,
          itemName, itemsProcessing);
    }
    // Only reached by a break, so id still holds the last assigned ID, which is the lookup that
    // returned null; a missing item name, for example, is reported under item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
