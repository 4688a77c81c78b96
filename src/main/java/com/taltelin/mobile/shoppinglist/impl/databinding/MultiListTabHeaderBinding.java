/*
 * Binds the multi-list tab header layout, exposing a container, a button, the tab strip, a text
 * view and the root itself as typed fields. The inflate overloads build the view tree and pass it
 * to bind, which looks up each child by ID in order and throws on the first one that is missing.
 * shoppingListTabs is not looked up like the others: it is the root view cast to LinearLayout, so
 * it and getRoot return the same object.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the multi_list_tab_header.xml layout
 */
public final class MultiListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout createNewList;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TabLayout listTabs;

  /**
   * Always the same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout shoppingListTabs;

  @NonNull
  public final TextView tvAddToList;

  private MultiListTabHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout createNewList, @NonNull ImageButton incrementButton,
      @NonNull TabLayout listTabs, @NonNull LinearLayout shoppingListTabs,
      @NonNull TextView tvAddToList) {
    this.rootView = rootView;
    this.createNewList = createNewList;
    this.incrementButton = incrementButton;
    this.listTabs = listTabs;
    this.shoppingListTabs = shoppingListTabs;
    this.tvAddToList = tvAddToList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiListTabHeaderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with id still set to the lookup that failed. For
    // example, a missing list_tabs leaves id at R.id.list_tabs, and tv_add_to_list is never looked
    // up.
    missingId: {
      id = R.id.create_new_list;
      ConstraintLayout createNewList = ViewBindings.findChildViewById(rootView, id);
      if (createNewList == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.list_tabs;
      TabLayout listTabs = ViewBindings.findChildViewById(rootView, id);
      if (listTabs == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so this one is taken from the root directly.
      // A root that is not a LinearLayout throws ClassCastException here, before tv_add_to_list is
      // checked.
      LinearLayout shoppingListTabs = (LinearLayout) rootView;

      id = R.id.tv_add_to_list;
      TextView tvAddToList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToList == null) {
        break missingId;
      }

      return new MultiListTabHeaderBinding((LinearLayout) rootView, createNewList, incrementButton,
          listTabs, shoppingListTabs, tvAddToList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
