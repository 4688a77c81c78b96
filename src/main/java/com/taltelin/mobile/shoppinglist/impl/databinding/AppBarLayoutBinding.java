/*
 * Binds the app_bar_layout layout, which holds a notification fragment container, an app bar and
 * an included toolbar. bind() checks those three ids in turn, wraps the toolbar view with
 * ToolbarListLibraryBinding.bind() and builds the binding around the root. inflate() always passes
 * through bind(), so freshly inflated views and existing views get the same checks.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class AppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final ToolbarListLibraryBinding toolbarListLibrary;

  private AppBarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView networkNotificationFragment,
      @NonNull AppBarLayout shoppingListAppBar,
      @NonNull ToolbarListLibraryBinding toolbarListLibrary) {
    this.rootView = rootView;
    this.networkNotificationFragment = networkNotificationFragment;
    this.shoppingListAppBar = shoppingListAppBar;
    this.toolbarListLibrary = toolbarListLibrary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error below can name the missing view.
    int id;
    missingId: {
      // Unlike ActiveListTagBinding and ActivityListLibraryBinding, this class does not expose the
      // root under a second field, so lookups start directly with the first child id.
      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.shopping_list_app_bar;
      AppBarLayout shoppingListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListAppBar == null) {
        break missingId;
      }

      id = R.id.toolbar_list_library;
      View toolbarListLibrary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListLibrary == null) {
        break missingId;
      }
      // Only the toolbar's presence is checked here; its inner views are bound by
      // ToolbarListLibraryBinding.
      ToolbarListLibraryBinding binding_toolbarListLibrary = ToolbarListLibraryBinding.bind(toolbarListLibrary);

      // The CoordinatorLayout cast runs only after all lookups succeed, so a missing child is
      // reported first, and a root of the wrong type with every child present throws
      // ClassCastException here.
      return new AppBarLayoutBinding((CoordinatorLayout) rootView, networkNotificationFragment,
          shoppingListAppBar, binding_toolbarListLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
