/*
 * Wraps a layout whose root is a DrawerLayout and holds typed references to its two FrameLayout
 * containers. inflate builds the view tree and hands it to bind, which looks each container up by
 * id and stops at the first one it cannot find. The drawerLayout field and getRoot both return
 * that same root view.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.ui.R;

/**
 * Binding of layout/menu_fragment_container: a screen with the menu drawer, the common toolbar,
 * a content container and a bottom sheet container.
 */
public final class MenuFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MenuFragmentContainerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull FrameLayout contentContainer,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id just
    // searched for, so the single error path below can name it; if content_container is absent,
    // for example, id is R.id.content_container when the block exits.
    missingId: {
      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root itself is the drawer; a root of another class makes this cast throw
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new MenuFragmentContainerBinding((DrawerLayout) rootView, bottomSheetContainer,
          contentContainer, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
