/*
 * Wraps the empty-list landing card so callers reach its card, icon and two text views through
 * final fields instead of repeated lookups. Either inflate method builds the view tree and passes
 * its root to bind, which checks each required child in turn and then builds the binding. bind can
 * also be called directly on a view already inflated from this layout.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class EmptyListLandingLayoutBinding implements ViewBinding {
  /**
   * Holds the same CardView object as emptyListCard, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView emptyListCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView listItemCount;

  @NonNull
  public final TextView populateListAction;

  private EmptyListLandingLayoutBinding(@NonNull CardView rootView, @NonNull CardView emptyListCard,
      @NonNull ImageView iconImage, @NonNull TextView listItemCount,
      @NonNull TextView populateListAction) {
    this.rootView = rootView;
    this.emptyListCard = emptyListCard;
    this.iconImage = iconImage;
    this.listItemCount = listItemCount;
    this.populateListAction = populateListAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs, while parent still supplies layout params; when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.empty_list_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLandingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root itself is the card, so no id lookup happens for it; a root of any other type
      // fails this cast with ClassCastException before any child is checked.
      CardView emptyListCard = (CardView) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_item_count;
      TextView listItemCount = ViewBindings.findChildViewById(rootView, id);
      if (listItemCount == null) {
        break missingId;
      }

      id = R.id.populate_list_action;
      TextView populateListAction = ViewBindings.findChildViewById(rootView, id);
      if (populateListAction == null) {
        break missingId;
      }

      return new EmptyListLandingLayoutBinding((CardView) rootView, emptyListCard, iconImage,
          listItemCount, populateListAction);
    }
    // Children are checked in field order and only the first absent one is named, e.g. with both
    // list_item_count and populate_list_action missing, only list_item_count is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
