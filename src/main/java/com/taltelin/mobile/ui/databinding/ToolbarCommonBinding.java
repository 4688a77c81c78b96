/*
 * Binds the common toolbar, whose layout has no root of its own. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so getRoot returns the caller's
 * group, not the toolbar.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.ui.R;

/**
 * Binding of layout/toolbar_common, a merge layout that screens include to get the common
 * toolbar; bind(root) finds the toolbar anywhere under the screen's root.
 */
public final class ToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarCommonBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to take its views, so there is no
    // parentless inflate and a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_common, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToolbarCommonBinding(rootView, toolbar);
  }
}
