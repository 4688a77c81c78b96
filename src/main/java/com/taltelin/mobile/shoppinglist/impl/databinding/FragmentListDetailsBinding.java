/*
 * Binds the list-details screen to final fields: a loading indicator, a RecyclerView and a
 * SwipeRefreshLayout inside a ConstraintLayout. inflate builds the tree, attaches it to a parent
 * only when asked, and passes the root to bind. bind finds the three children by id in a fixed
 * order and throws naming the first one missing, so a returned binding always has all three.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class FragmentListDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsLoadingIndicatorCircular loader;

  @NonNull
  public final RecyclerView rvListDetails;

  /**
   * Each child is looked up from the root's subtree, so the RecyclerView is found even if it sits
   * inside this refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private FragmentListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsLoadingIndicatorCircular loader, @NonNull RecyclerView rvListDetails,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.loader = loader;
    this.rvListDetails = rvListDetails;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_list_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // e.g. if rv_list_details is absent, id is left on it at the break, and
    // swipe_refresh_container is never looked up.
    missingId: {
      id = R.id.loader;
      KdsLoadingIndicatorCircular loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rv_list_details;
      RecyclerView rvListDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvListDetails == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all three children are
      // found.
      return new FragmentListDetailsBinding((ConstraintLayout) rootView, loader, rvListDetails,
          swipeRefreshContainer);
    }
    // The message carries the package-qualified name from getResourceName, which throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
