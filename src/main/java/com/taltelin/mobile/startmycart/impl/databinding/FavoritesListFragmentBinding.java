/*
 * Gives typed access to the favorites list fragment layout: a RelativeLayout root and the
 * RecyclerView that holds the favorites. inflate loads the layout and defers to bind. bind finds
 * the list by id and either builds the binding or throws with the resource name of the missing id.
 */
package com.taltelin.mobile.startmycart.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.startmycart.impl.R;

public final class FavoritesListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView favoritesList;

  private FavoritesListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favoritesList) {
    this.rootView = rootView;
    this.favoritesList = favoritesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, and addView below attaches the view.
    // That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favorites_list;
      RecyclerView favoritesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of the bound view is not a
      // RelativeLayout.
      return new FavoritesListFragmentBinding((RelativeLayout) rootView, favoritesList);
    }
    // This is reached only via the break above, so id here is always R.id.favorites_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
