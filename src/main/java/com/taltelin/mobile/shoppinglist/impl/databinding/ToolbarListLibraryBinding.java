/*
 * Binds the list-library toolbar layout, whose root is itself the Toolbar. inflate builds the
 * layout and passes the root to bind, which finds the iv_action ImageButton and stores it
 * alongside the root. A missing iv_action makes bind throw a NullPointerException naming that id,
 * and a root that is not a Toolbar makes the cast fail.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for R.layout.toolbar_list_library
 */
public final class ToolbarListLibraryBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ivAction;

  /**
   * Same object as rootView, since the layout's root view is the toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarListLibraryBinding(@NonNull Toolbar rootView, @NonNull ImageButton ivAction,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below, so the inflated root gets parent's layout params without
    // the inflater adding it.
    View root = inflater.inflate(R.layout.toolbar_list_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListLibraryBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Only iv_action needs a lookup; the toolbar needs none because it is the root itself.
    missingId: {
      id = R.id.iv_action;
      ImageButton ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarListLibraryBinding((Toolbar) rootView, ivAction, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
