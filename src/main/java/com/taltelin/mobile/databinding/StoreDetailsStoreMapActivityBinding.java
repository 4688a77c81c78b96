/*
 * Gives typed access to the store map screen layout: a ConstraintLayout root holding an
 * AppBarLayout and a FragmentContainerView for a fragment. inflate creates the views and hands the
 * root to bind. bind requires both children and throws naming the first one it does not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class StoreDetailsStoreMapActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView storeDetailsMapFragmentContainer;

  private StoreDetailsStoreMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FragmentContainerView storeDetailsMapFragmentContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.storeDetailsMapFragmentContainer = storeDetailsMapFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailsStoreMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, then attaches by hand only if asked;
   * attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static StoreDetailsStoreMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_details_store_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups run in order: app_bar_layout, then store_details_map_fragment_container. If the
   * app bar is missing, the container is never searched and the error names app_bar_layout. The
   * root is cast to ConstraintLayout only once both are found.
   */
  @NonNull
  public static StoreDetailsStoreMapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.store_details_map_fragment_container;
      FragmentContainerView storeDetailsMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsMapFragmentContainer == null) {
        break missingId;
      }

      return new StoreDetailsStoreMapActivityBinding((ConstraintLayout) rootView, appBarLayout,
          storeDetailsMapFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
