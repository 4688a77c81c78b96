/*
 * Binds the views of a swipeable in-store freeform shopping-list row. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id, wraps the nested item
 * layout in its own InStoreFreeformShoppingListItemBinding, and keeps the found views in public
 * final fields. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that resource, so it never returns a partly filled binding. The root is cast to FrameLayout, so
 * any other root type makes bind fail with a ClassCastException.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for R.layout.swipeable_in_store_freeform_shopping_list_item
 */
public final class SwipeableInStoreFreeformShoppingListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * Binding for the nested row layout, built from the child with id
   * in_store_freeform_shopping_list_item; that layout's own bind checks its children.
   */
  @NonNull
  public final InStoreFreeformShoppingListItemBinding inStoreFreeformShoppingListItem;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout listLeaveBehind;

  @NonNull
  public final ImageView listLeaveBehindImage;

  @NonNull
  public final LinearLayout listViewCell;

  private SwipeableInStoreFreeformShoppingListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout checkboxContainer,
      @NonNull InStoreFreeformShoppingListItemBinding inStoreFreeformShoppingListItem,
      @NonNull CheckBox itemCheckbox, @NonNull LinearLayout listLeaveBehind,
      @NonNull ImageView listLeaveBehindImage, @NonNull LinearLayout listViewCell) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.inStoreFreeformShoppingListItem = inStoreFreeformShoppingListItem;
    this.itemCheckbox = itemCheckbox;
    this.listLeaveBehind = listLeaveBehind;
    this.listLeaveBehindImage = listLeaveBehindImage;
    this.listViewCell = listViewCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent still supplies layout params while the attach
    // below stays under this method's control.
    View root = inflater.inflate(R.layout.swipeable_in_store_freeform_shopping_list_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Labeled block: any missing view breaks out to the throw below with id still set to the
    // failed lookup; reaching the return means every view was found.
    missingId: {
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.in_store_freeform_shopping_list_item;
      View inStoreFreeformShoppingListItem = ViewBindings.findChildViewById(rootView, id);
      if (inStoreFreeformShoppingListItem == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside its own bind
      // surfaces before any later missing id here is reported.
      InStoreFreeformShoppingListItemBinding binding_inStoreFreeformShoppingListItem = InStoreFreeformShoppingListItemBinding.bind(inStoreFreeformShoppingListItem);

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_leave_behind;
      LinearLayout listLeaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehind == null) {
        break missingId;
      }

      id = R.id.list_leave_behind_image;
      ImageView listLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.list_view_cell;
      LinearLayout listViewCell = ViewBindings.findChildViewById(rootView, id);
      if (listViewCell == null) {
        break missingId;
      }

      // Example: if list_leave_behind_image is absent, the first four lookups succeed, id is left
      // at list_leave_behind_image, and the exception names that id.
      return new SwipeableInStoreFreeformShoppingListItemBinding((FrameLayout) rootView,
          checkboxContainer, binding_inStoreFreeformShoppingListItem, itemCheckbox,
          listLeaveBehind, listLeaveBehindImage, listViewCell);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
