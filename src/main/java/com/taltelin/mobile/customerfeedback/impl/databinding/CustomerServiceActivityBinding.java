/*
 * Gives typed access to the customer_service_activity layout. inflate builds it and passes the
 * root to bind. bind finds the app bar, the coordinator wrapper and the frame container, in that
 * order, among the root's children and their subtrees, then wraps them with the root. The root
 * must be a LinearLayout, since bind casts it.
 */
package com.taltelin.mobile.customerfeedback.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.customerfeedback.impl.R;

/**
 * Binds the customer_service_activity layout: the app bar with the toolbar, and the container that shows the customer service or contact us screen.
 */
public final class CustomerServiceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final FrameLayout contentContainer;

  private CustomerServiceActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout contentContainerWrapper, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainerWrapper = contentContainerWrapper;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. When attachToParent is true the view is added next,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerWrapper == null) {
        break missingId;
      }
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // Reached only when all three lookups returned a view. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CustomerServiceActivityBinding((LinearLayout) rootView, appBar, contentContainerWrapper, contentContainer);
    }
    // For example, with content_container absent but the other two present, id is
    // content_container here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
