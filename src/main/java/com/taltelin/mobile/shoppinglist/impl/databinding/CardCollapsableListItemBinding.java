/*
 * Binds the card_collapsable_list_item row layout. inflate() builds the tree and hands its root to
 * bind(), which finds eight child views by id and stores them, with the root, in final public
 * fields. The root appears twice, as rootView and as parentLayout. Lookup stops at the first
 * absent id and throws a NullPointerException naming it.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class CardCollapsableListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final FrameLayout expandedView;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final LinearLayout leaveBehind;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView productLeaveBehindImage;

  private CardCollapsableListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull FrameLayout expandedView,
      @NonNull ConstraintLayout foreground, @NonNull CheckBox itemCheckbox,
      @NonNull TextView itemName, @NonNull TextView itemQuantityText,
      @NonNull LinearLayout leaveBehind, @NonNull ConstraintLayout parentLayout,
      @NonNull ImageView productLeaveBehindImage) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.expandedView = expandedView;
    this.foreground = foreground;
    this.itemCheckbox = itemCheckbox;
    this.itemName = itemName;
    this.itemQuantityText = itemQuantityText;
    this.leaveBehind = leaveBehind;
    this.parentLayout = parentLayout;
    this.productLeaveBehindImage = productLeaveBehindImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCollapsableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCollapsableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned View is this layout's root,
    // which bind() expects; with attachToRoot true, inflate() would return the parent instead.
    View root = inflater.inflate(R.layout.card_collapsable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCollapsableListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and the first one that returns null
      // decides which id the error names; for example, if both collapse_icon and leave_behind are
      // absent, collapse_icon is reported.
      id = R.id.collapse_icon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.expanded_view;
      FrameLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      // The lookup result is cast on assignment, so a widget with this id that is not a CheckBox
      // throws ClassCastException rather than returning null.
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_quantity_text;
      TextView itemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = R.id.leave_behind;
      LinearLayout leaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (leaveBehind == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast rather than looked up, so it has no id check; a root
      // that is not a ConstraintLayout throws ClassCastException here, after the first seven
      // lookups have passed.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object, so getRoot() and parentLayout refer to
      // one view.
      return new CardCollapsableListItemBinding((ConstraintLayout) rootView, collapseIcon,
          expandedView, foreground, itemCheckbox, itemName, itemQuantityText, leaveBehind,
          parentLayout, productLeaveBehindImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
