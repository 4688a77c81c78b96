/*
 * Gives typed access to the views of the membership landing layout: the root ConstraintLayout, the
 * app bar, the fragment container that hosts membership navigation, and a nested binding for the
 * toolbar. inflate builds the view tree and delegates to bind. bind looks up each required child
 * by ID and either returns a filled binding or throws, naming the first ID it could not find.
 */
package com.taltelin.mobile.membership.enrollment.databinding;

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
import com.taltelin.mobile.membership.enrollment.R;

public final class ActivityMembershipLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, because the layout root also serves as this field.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView membershipNavigationHost;

  @NonNull
  public final ToolbarMembershipBinding membershipToolbar;

  private ActivityMembershipLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull FragmentContainerView membershipNavigationHost,
      @NonNull ToolbarMembershipBinding membershipToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.membershipNavigationHost = membershipNavigationHost;
    this.membershipToolbar = membershipToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so parent only supplies layout parameters and attaching
    // happens explicitly below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_membership_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed, so the
    // exception below names that view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself becomes coordinatorLayout, and a root of any other type throws
      // ClassCastException here.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.membership_navigation_host;
      FragmentContainerView membershipNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (membershipNavigationHost == null) {
        break missingId;
      }

      id = R.id.membership_toolbar;
      View membershipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (membershipToolbar == null) {
        break missingId;
      }
      // The toolbar is stored as its own binding object rather than as the bare view.
      ToolbarMembershipBinding binding_membershipToolbar = ToolbarMembershipBinding.bind(membershipToolbar);

      return new ActivityMembershipLandingBinding((ConstraintLayout) rootView, appBar,
          coordinatorLayout, membershipNavigationHost, binding_membershipToolbar);
    }
    // Execution reaches this point only through a break. getResourceName turns the numeric ID into
    // its resource name for the message, so a missing app bar is reported by its app_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
