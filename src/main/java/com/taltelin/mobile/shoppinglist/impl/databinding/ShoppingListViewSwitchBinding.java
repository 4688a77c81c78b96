// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Typed references to the two image tabs of shopping_list_view_switch, which sit under a
 * ConstraintLayout root.
 */
public final class ShoppingListViewSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftTab;

  @NonNull
  public final ImageView rightTab;

  private ShoppingListViewSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftTab, @NonNull ImageView rightTab) {
    this.rootView = rootView;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view stands alone until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListViewSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_list_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListViewSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // left_tab is checked before right_tab, so when both are missing the error names left_tab.
      id = R.id.left_tab;
      ImageView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.right_tab;
      ImageView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      // The root is cast only after both tabs are found. A root that is not a ConstraintLayout
      // then throws ClassCastException instead of the missing-view error.
      return new ShoppingListViewSwitchBinding((ConstraintLayout) rootView, leftTab, rightTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
