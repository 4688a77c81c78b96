/*
 * Binds the shopping-list toolbar layout, whose root is a Toolbar with no bound children, so bind
 * only checks and casts the root. inflate builds the layout, optionally adds it to parent, and
 * passes the root to bind.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for R.layout.toolbar_shopping_list
 */
public final class ToolbarShoppingListBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarShoppingListBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_shopping_list, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShoppingListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a Toolbar; toolbar and rootView then
    // refer to the same view.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarShoppingListBinding((Toolbar) rootView, toolbar);
  }
}
