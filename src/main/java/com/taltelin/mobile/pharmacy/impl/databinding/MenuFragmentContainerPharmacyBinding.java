/*
 * Binds the menu_fragment_container_pharmacy layout, whose root is a DrawerLayout, to typed
 * references for a content FrameLayout, its CoordinatorLayout wrapper, two FragmentContainerView
 * slots and a Toolbar. Both inflate overloads end in bind, which looks the children up by id in
 * order and throws an exception naming the first one missing. The root is held twice, as the
 * private rootView returned by getRoot and as the public drawerLayout field, and both point to the
 * same object.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class MenuFragmentContainerPharmacyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Both containers are only host slots. This binding holds the container views and adds no
   * fragment to them.
   */
  @NonNull
  public final FragmentContainerView featureAlertFragment;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final Toolbar toolbar;

  private MenuFragmentContainerPharmacyBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView featureAlertFragment,
      @NonNull FragmentContainerView networkNotificationFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.featureAlertFragment = featureAlertFragment;
    this.networkNotificationFragment = networkNotificationFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. It must be non-null if attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.menu_fragment_container_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. For example, if content_container and
    // content_container_wrapper are found but feature_alert_fragment is not, the block is left
    // with id set to R.id.feature_alert_fragment, and the toolbar is never looked up.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so a lookup of the root's own id
      // would never match; the root is used directly instead. id is not updated because this step
      // cannot find nothing, though it throws ClassCastException if the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feature_alert_fragment;
      FragmentContainerView featureAlertFragment = ViewBindings.findChildViewById(rootView, id);
      if (featureAlertFragment == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuFragmentContainerPharmacyBinding((DrawerLayout) rootView, contentContainer,
          contentContainerWrapper, drawerLayout, featureAlertFragment, networkNotificationFragment,
          toolbar);
    }
    // Resolves the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
