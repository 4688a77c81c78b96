/*
 * Binds the activity_list_library layout. inflate() creates the tree from the layout resource and
 * passes its root to bind(), which looks up eight child views by id in a fixed order. Three of
 * them (list_bottom, main_bottom_nav and toolbar_list_library) are roots of included layouts and
 * are wrapped by their own binding classes, so the result exposes sub-bindings instead of raw
 * views. The CoordinatorLayout root also serves as the container field, and the first id that
 * cannot be found ends binding with a NullPointerException carrying that id's resource name.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.shoppinglist.impl.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ActivityListLibraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LayoutListBottomBinding listBottom;

  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final FragmentContainerView mainContainerNav;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final BottomBar shoppingListBottomBar;

  @NonNull
  public final ToolbarListLibraryBinding toolbarListLibrary;

  private ActivityListLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout contentContainer,
      @NonNull LayoutListBottomBinding listBottom, @NonNull MainBottomNavBinding mainBottomNav,
      @NonNull FragmentContainerView mainContainerNav,
      @NonNull FragmentContainerView networkNotificationFragment,
      @NonNull AppBarLayout shoppingListAppBar, @NonNull BottomBar shoppingListBottomBar,
      @NonNull ToolbarListLibraryBinding toolbarListLibrary) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.listBottom = listBottom;
    this.mainBottomNav = mainBottomNav;
    this.mainContainerNav = mainContainerNav;
    this.networkNotificationFragment = networkNotificationFragment;
    this.shoppingListAppBar = shoppingListAppBar;
    this.shoppingListBottomBar = shoppingListBottomBar;
    this.toolbarListLibrary = toolbarListLibrary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // without adding it to the parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_list_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLibraryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error below can name the missing view.
    int id;
    missingId: {
      // container is the root itself, cast to CoordinatorLayout, so a root of any other type
      // throws ClassCastException here before any lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.list_bottom;
      View listBottom = ViewBindings.findChildViewById(rootView, id);
      if (listBottom == null) {
        break missingId;
      }
      // This method checks only that list_bottom is present; what its contents must be is left to
      // LayoutListBottomBinding.bind().
      LayoutListBottomBinding binding_listBottom = LayoutListBottomBinding.bind(listBottom);

      id = R.id.main_bottom_nav;
      View mainBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // MainBottomNavBinding belongs to the com.taltelin.mobile.ui.databinding package, so this
      // layout depends on that package's bottom navigation layout being included under the
      // main_bottom_nav id.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = R.id.main_container_nav;
      FragmentContainerView mainContainerNav = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerNav == null) {
        break missingId;
      }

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

      id = R.id.shopping_list_bottom_bar;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // BottomBar throws ClassCastException instead of returning null.
      BottomBar shoppingListBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListBottomBar == null) {
        break missingId;
      }

      id = R.id.toolbar_list_library;
      View toolbarListLibrary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListLibrary == null) {
        break missingId;
      }
      ToolbarListLibraryBinding binding_toolbarListLibrary = ToolbarListLibraryBinding.bind(toolbarListLibrary);

      // The arguments follow the constructor's order, and the sub-bindings, not the raw views
      // found above, are stored for the three included layouts.
      return new ActivityListLibraryBinding((CoordinatorLayout) rootView, container,
          contentContainer, binding_listBottom, binding_mainBottomNav, mainContainerNav,
          networkNotificationFragment, shoppingListAppBar, shoppingListBottomBar,
          binding_toolbarListLibrary);
    }
    // This point is reached only through a break from the labelled block, because every successful
    // run returns above, so this exception is the only failure exit for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
