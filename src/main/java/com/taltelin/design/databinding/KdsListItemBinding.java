/*
 * Holds typed references to the views of the kds_list_item layout. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and builds the binding, or
 * throws a NullPointerException naming the first id it cannot find. The root must be a
 * ConstraintLayout, and kdsListItem is that same root object.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout kdsListItem;

  @NonNull
  public final TextView kdsListItemHeader;

  @NonNull
  public final ImageView kdsListItemIcon;

  @NonNull
  public final ImageView kdsListItemIconRight;

  @NonNull
  public final TextView kdsListItemSubheader;

  private KdsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout kdsListItem, @NonNull TextView kdsListItemHeader,
      @NonNull ImageView kdsListItemIcon, @NonNull ImageView kdsListItemIconRight,
      @NonNull TextView kdsListItemSubheader) {
    this.rootView = rootView;
    this.divider = divider;
    this.kdsListItem = kdsListItem;
    this.kdsListItemHeader = kdsListItemHeader;
    this.kdsListItemIcon = kdsListItemIcon;
    this.kdsListItemIconRight = kdsListItemIconRight;
    this.kdsListItemSubheader = kdsListItemSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the new root rather than the parent,
    // while the parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.kds_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view for the
    // message built after the block.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root doubles as kdsListItem; the cast throws ClassCastException if the bound view is
      // not a ConstraintLayout.
      ConstraintLayout kdsListItem = (ConstraintLayout) rootView;

      id = R.id.kds_list_item_header;
      TextView kdsListItemHeader = rootView.findViewById(id);
      if (kdsListItemHeader == null) {
        break missingId;
      }

      id = R.id.kds_list_item_icon;
      ImageView kdsListItemIcon = rootView.findViewById(id);
      if (kdsListItemIcon == null) {
        break missingId;
      }

      id = R.id.kds_list_item_icon_right;
      ImageView kdsListItemIconRight = rootView.findViewById(id);
      if (kdsListItemIconRight == null) {
        break missingId;
      }

      id = R.id.kds_list_item_subheader;
      TextView kdsListItemSubheader = rootView.findViewById(id);
      if (kdsListItemSubheader == null) {
        break missingId;
      }

      return new KdsListItemBinding((ConstraintLayout) rootView, divider, kdsListItem,
          kdsListItemHeader, kdsListItemIcon, kdsListItemIconRight, kdsListItemSubheader);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
