/*
 * Binds the kds_list_item_cx layout, whose ConstraintLayout root is exposed both through getRoot
 * and as kdsListItem, and whose right side holds a container plus badge, metadata and icon views.
 * bind checks each of seven children by id in order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first one missing. inflate only produces the
 * root and delegates to bind.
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

public final class KdsListItemCxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout kdsListItem;

  @NonNull
  public final TextView kdsListItemBadgeRight;

  @NonNull
  public final TextView kdsListItemHeader;

  @NonNull
  public final ImageView kdsListItemIcon;

  @NonNull
  public final ImageView kdsListItemIconRight;

  @NonNull
  public final TextView kdsListItemMetadataRight;

  @NonNull
  public final TextView kdsListItemSubheader;

  /**
   * Looked up by id like the other children, so it is a separate view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rightContainer;

  private KdsListItemCxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kdsListItem, @NonNull TextView kdsListItemBadgeRight,
      @NonNull TextView kdsListItemHeader, @NonNull ImageView kdsListItemIcon,
      @NonNull ImageView kdsListItemIconRight, @NonNull TextView kdsListItemMetadataRight,
      @NonNull TextView kdsListItemSubheader, @NonNull ConstraintLayout rightContainer) {
    this.rootView = rootView;
    this.kdsListItem = kdsListItem;
    this.kdsListItemBadgeRight = kdsListItemBadgeRight;
    this.kdsListItemHeader = kdsListItemHeader;
    this.kdsListItemIcon = kdsListItemIcon;
    this.kdsListItemIconRight = kdsListItemIconRight;
    this.kdsListItemMetadataRight = kdsListItemMetadataRight;
    this.kdsListItemSubheader = kdsListItemSubheader;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsListItemCxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemCxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater, so bind gets the item
    // root either way; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.kds_list_item_cx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemCxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is recorded, so a wrong root type surfaces as ClassCastException
      // rather than the missing-id error; the same object is cast again for the constructor's root
      // argument.
      ConstraintLayout kdsListItem = (ConstraintLayout) rootView;

      // Lookup order matters only for reporting: badge, header, icon, right icon, metadata,
      // subheader, container; with both the header and the container missing, the message names
      // the header.
      id = R.id.kds_list_item_badge_right;
      TextView kdsListItemBadgeRight = rootView.findViewById(id);
      if (kdsListItemBadgeRight == null) {
        break missingId;
      }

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

      id = R.id.kds_list_item_metadata_right;
      TextView kdsListItemMetadataRight = rootView.findViewById(id);
      if (kdsListItemMetadataRight == null) {
        break missingId;
      }

      id = R.id.kds_list_item_subheader;
      TextView kdsListItemSubheader = rootView.findViewById(id);
      if (kdsListItemSubheader == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      return new KdsListItemCxBinding((ConstraintLayout) rootView, kdsListItem,
          kdsListItemBadgeRight, kdsListItemHeader, kdsListItemIcon, kdsListItemIconRight,
          kdsListItemMetadataRight, kdsListItemSubheader, rightContainer);
    }
    // Only breaks reach here, and every break follows an assignment to id, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
