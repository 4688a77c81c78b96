/*
 * Wraps an activity_address_book view tree in an object with typed fields for its drawer root, app
 * bar, toolbar, content containers and notification fragment container. Callers either let inflate
 * build the tree from the layout or pass an existing tree to bind. Both paths end in bind, which
 * looks up each child by id and builds the instance only when every one is found, so every field
 * of a returned binding is non-null.
 */
package com.taltelin.mobile.addressbook.impl.databinding;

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
import com.taltelin.mobile.addressbook.impl.R;

/**
 * View binding for the address book activity layout
 */
public final class ActivityAddressBookBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CoordinatorLayout contentContainerWrapper;

    /**
     * Holds the same object as rootView, because bind takes it by casting the root rather than
     * searching beneath it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView networkNotificationFragment;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAddressBookBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView networkNotificationFragment, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.contentContainerWrapper = contentContainerWrapper;
        this.drawerLayout = drawerLayout;
        this.networkNotificationFragment = networkNotificationFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attaching turned off, because LayoutInflater would otherwise
     * return parent instead of the new root and bind would search the wrong tree; parent still
     * supplies layout parameters. When attachToParent is true, parent must be non-null or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressBookBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the error message.
        int id;
        // Lookups run in a fixed order, so when several views are missing only the first is
        // reported; with both app_bar and toolbar absent, the message names app_bar.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById is generic, so a view found under this id but of another class
            // throws ClassCastException on assignment instead of reaching the missing-id path.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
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

            // This unchecked cast throws ClassCastException if the root is not a DrawerLayout, and
            // it runs only after the first three lookups succeed.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

            return new ActivityAddressBookBinding((DrawerLayout) rootView, appBar, contentContainer,
                    contentContainerWrapper, drawerLayout, networkNotificationFragment, toolbar);
        }
        // getResourceName gives the full name in the form package:id/entry, which becomes the tail
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
