/*
 * Binds the rxtracker_activity layout to typed fields. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id, wraps the rxtracker_message child in its
 * own nested binding, and returns an instance only once every child is found. The root has to be a
 * DrawerLayout, and it is exposed through both getRoot and the drawerLayout field. If any child is
 * missing, the lookup stops and a NullPointerException names that child's resource.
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

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to DrawerLayout, so a layout
   * with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Same object as rootView. bind does no child lookup for it and reuses the cast root instead.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  /**
   * Nested binding built from the rxtracker_message child, so the views inside that child are
   * reached through this object.
   */
  @NonNull
  public final RxtrackerMessageStateBinding rxtrackerMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field already holds a found,
   * non-null view.
   */
  private RxtrackerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout messageContainer,
      @NonNull FragmentContainerView networkNotificationFragment,
      @NonNull RxtrackerMessageStateBinding rxtrackerMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.messageContainer = messageContainer;
    this.networkNotificationFragment = networkNotificationFragment;
    this.rxtrackerMessage = rxtrackerMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. Attaching is left to
    // addView below because inflating with attach set would return parent rather than the layout
    // root that bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rxtracker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so after a break id holds the first missing child
    // in this alphabetical order. For example, if app_bar_layout is present but content_container
    // is absent, the exception names content_container, even if later children are missing too.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      // The root itself serves as the drawer, so no search is needed here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.rxtracker_message;
      View rxtrackerMessage = ViewBindings.findChildViewById(rootView, id);
      if (rxtrackerMessage == null) {
        break missingId;
      }
      // Only reached once the child exists; the nested bind works on that child's own subtree.
      RxtrackerMessageStateBinding binding_rxtrackerMessage = RxtrackerMessageStateBinding.bind(rxtrackerMessage);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RxtrackerActivityBinding((DrawerLayout) rootView, appBarLayout, contentContainer,
          contentContainerWrapper, drawerLayout, messageContainer, networkNotificationFragment,
          binding_rxtrackerMessage, toolbar);
    }
    // Converts the numeric id left by the break into its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
