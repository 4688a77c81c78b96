// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Binds the list library screen: its loading indicator, list view and swipe-refresh container,
 * each required by bind, under a ConstraintLayout root.
 */
public final class FragmentListLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id loader with FragmentListSettingsBinding, but each binding looks it up only under
   * its own root.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private FragmentListLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loader, @NonNull RecyclerView rvLists, @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.loader = loader;
    this.rvLists = rvLists;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached view with no parent; the caller adds the root and the layout's root layout_
   * attributes get no parent-built params.
   */
  @NonNull
  public static FragmentListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching stays out of the inflater and is done on the next line; a true flag needs a
    // non-null parent there.
    View root = inflater.inflate(R.layout.fragment_list_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // loader, rv_lists and swipe_refresh_container are looked up in this order; a missing rv_lists
    // throws with that id even if swipe_refresh_container is also absent.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last and throws a ClassCastException for a root of
      // another class.
      return new FragmentListLibraryBinding((ConstraintLayout) rootView, loader, rvLists, swipeRefreshContainer);
    }
    // id holds the failed lookup here; getResourceName gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
