/*
 * Binds the card_completed_list layout, a ConstraintLayout root with a check image and two text
 * views. inflate() creates the tree and passes its root to bind(), which looks up the three
 * children in turn and returns them with the root. The first missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class CardCompletedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView completedList;

  @NonNull
  public final TextView deleteListItems;

  private CardCompletedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImage, @NonNull TextView completedList,
      @NonNull TextView deleteListItems) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.completedList = completedList;
    this.deleteListItems = deleteListItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCompletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCompletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as this layout's root, and the optional
    // addView afterwards has the same end result as attaching during inflation.
    View root = inflater.inflate(R.layout.card_completed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCompletedListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error below can name the missing view.
    int id;
    missingId: {
      // The root is not exposed under a named field here, so each of the three public fields comes
      // from an id lookup.
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.completed_list;
      TextView completedList = ViewBindings.findChildViewById(rootView, id);
      if (completedList == null) {
        break missingId;
      }

      id = R.id.delete_list_items;
      TextView deleteListItems = ViewBindings.findChildViewById(rootView, id);
      if (deleteListItems == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new CardCompletedListBinding((ConstraintLayout) rootView, checkedImage, completedList,
          deleteListItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
