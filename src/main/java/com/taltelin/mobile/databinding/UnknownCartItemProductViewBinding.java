/*
 * Binds the unknown cart item layout: a ConstraintLayout root with a title, an icon card and a
 * remove button. It is used on its own through inflate and also as a nested binding, built by bind
 * on an included view. So bind accepts any root whose children carry these three ids.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class UnknownCartItemProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root: bind fills it by casting rootView, since the child lookup never
   * matches the root view.
   */
  @NonNull
  public final ConstraintLayout unknownCartItemProductView;

  @NonNull
  public final CardView unknownItemIcon;

  @NonNull
  public final Button unknownItemRemoveButton;

  private UnknownCartItemProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ConstraintLayout unknownCartItemProductView,
      @NonNull CardView unknownItemIcon, @NonNull Button unknownItemRemoveButton) {
    this.rootView = rootView;
    this.title = title;
    this.unknownCartItemProductView = unknownCartItemProductView;
    this.unknownItemIcon = unknownItemIcon;
    this.unknownItemRemoveButton = unknownItemRemoveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownCartItemProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnknownCartItemProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unknown_cart_item_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks title first, then casts the root, then checks unknown_item_icon and
   * unknown_item_remove_button. Because the cast sits between lookups, a non-ConstraintLayout root
   * that has a title throws ClassCastException before the later ids are tested. If the title is
   * missing, the missing-view exception comes first.
   */
  @NonNull
  public static UnknownCartItemProductViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout unknownCartItemProductView = (ConstraintLayout) rootView;

      id = R.id.unknown_item_icon;
      CardView unknownItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (unknownItemIcon == null) {
        break missingId;
      }

      id = R.id.unknown_item_remove_button;
      Button unknownItemRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (unknownItemRemoveButton == null) {
        break missingId;
      }

      return new UnknownCartItemProductViewBinding((ConstraintLayout) rootView, title,
          unknownCartItemProductView, unknownItemIcon, unknownItemRemoveButton);
    }
    // Reached only by a break; id names the failing lookup, for example unknown_item_remove_button
    // when title and icon were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
