/*
 * Wraps the inflated favorites empty-state layout, whose LinearLayout root holds an image and an
 * info text, so callers reach those views through typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and either builds the binding
 * or throws, naming the first id it could not find.
 */
package com.taltelin.mobile.startmycart.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.startmycart.impl.R;

public final class FavoritesEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView centerInfoText;

  /**
   * This is the same LinearLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout favoritesListEmptyContainer;

  private FavoritesEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerImage,
      @NonNull TextView centerInfoText, @NonNull LinearLayout favoritesListEmptyContainer) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerInfoText = centerInfoText;
    this.favoritesListEmptyContainer = favoritesListEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout parameters, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.favorites_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesEmptyViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerImage;
      ImageView centerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.centerInfoText;
      TextView centerInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerInfoText == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so no lookup is needed. The cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout favoritesListEmptyContainer = (LinearLayout) rootView;

      return new FavoritesEmptyViewBinding((LinearLayout) rootView, centerImage, centerInfoText,
          favoritesListEmptyContainer);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, if
    // centerImage is found but centerInfoText is not, the message names centerInfoText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
