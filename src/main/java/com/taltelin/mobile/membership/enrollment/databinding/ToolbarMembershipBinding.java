/*
 * Wraps the toolbar_membership layout, whose root view is itself the Toolbar, so one Toolbar
 * instance fills both the root and the toolbar field. inflate builds the view without attaching
 * it, adds it to the parent by hand when asked, then hands it to bind.
 */
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binding of layout/toolbar_membership, whose root is the membership screens' toolbar.
 */
public final class ToolbarMembershipBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMembershipBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, so bind
    // receives the Toolbar itself.
    View root = inflater.inflate(R.layout.toolbar_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMembershipBinding bind(@NonNull View rootView) {
    // The root must be a Toolbar; any other view type fails this cast with a ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;
    return new ToolbarMembershipBinding(toolbar, toolbar);
  }
}
