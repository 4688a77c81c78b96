/*
 * Gives typed access to the favorites carousel layout: a FrameLayout root and its RecyclerView.
 * Both inflate overloads go through the three-argument version, which inflates the layout and then
 * calls bind. A binding made from inflation and one made from an existing view are therefore
 * checked the same way.
 */
package com.taltelin.mobile.startmycart.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.startmycart.impl.R;

public final class FragmentFavoritesCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  private FragmentFavoritesCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // parameters and left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesCarouselBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favorites_recycler_view;
      RecyclerView favoritesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      // If the view passed in has a root that is not a FrameLayout, this throws ClassCastException
      // rather than the NullPointerException below.
      return new FragmentFavoritesCarouselBinding((FrameLayout) rootView, favoritesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
