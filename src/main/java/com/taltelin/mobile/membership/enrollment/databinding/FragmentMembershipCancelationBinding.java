/*
 * Binds the membership cancellation fragment layout, whose root is a CoordinatorLayout holding one
 * ComposeView. inflate creates the view tree without attaching it and hands it to bind. bind
 * checks that the ComposeView exists and returns a binding, or throws a NullPointerException that
 * names the missing ID.
 */
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.membership.enrollment.R;

public final class FragmentMembershipCancelationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeRootView;

  /**
   * This refers to the same object as the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private FragmentMembershipCancelationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeRootView, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.composeRootView = composeRootView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipCancelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipCancelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_membership_cancelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCancelationBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail in this block, so when it is left by break, id always holds
    // compose_root_view.
    missingId: {
      id = R.id.compose_root_view;
      ComposeView composeRootView = ViewBindings.findChildViewById(rootView, id);
      if (composeRootView == null) {
        break missingId;
      }

      // The root is reused as coordinatorLayout, and a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new FragmentMembershipCancelationBinding((CoordinatorLayout) rootView, composeRootView,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
