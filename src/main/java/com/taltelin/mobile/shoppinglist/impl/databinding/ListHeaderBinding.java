/*
 * Holds typed references to the three text views and the divider of the list header layout, so
 * callers avoid repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves each child by ID in a fixed order. bind can also be called directly on a
 * view inflated elsewhere. Because the constructor is private, every instance comes from a bind in
 * which all four lookups succeeded.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the list_header.xml layout
 */
public final class ListHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedAction;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView instructionView;

  @NonNull
  public final KdsDivider viewDivider;

  private ListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView completedAction,
      @NonNull TextView headerView, @NonNull TextView instructionView,
      @NonNull KdsDivider viewDivider) {
    this.rootView = rootView;
    this.completedAction = completedAction;
    this.headerView = headerView;
    this.instructionView = instructionView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the returned view is this
    // layout's root, not the parent. When attachToParent is true, the parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the return. The
    // checks run in order, so if completed_action is present but header_view is absent, id holds
    // R.id.header_view and the message names that resource.
    missingId: {
      id = R.id.completed_action;
      TextView completedAction = ViewBindings.findChildViewById(rootView, id);
      if (completedAction == null) {
        break missingId;
      }

      id = R.id.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.instruction_view;
      TextView instructionView = ViewBindings.findChildViewById(rootView, id);
      if (instructionView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      KdsDivider viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListHeaderBinding((RelativeLayout) rootView, completedAction, headerView,
          instructionView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
