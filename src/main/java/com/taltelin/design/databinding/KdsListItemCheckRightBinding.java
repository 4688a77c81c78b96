/*
 * Binds the kds_list_item_check_right layout: a ConstraintLayout root holding a checkbox, header,
 * icon and subheader. Callers inflate through either inflate overload or pass an existing root to
 * bind; both paths run the same id lookups and produce a binding whose fields never change
 * afterwards. Binding fails fast with a NullPointerException if any of the four children is
 * absent.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsListItemCheckRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, not a child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox kdsListItemCheckbox;

  @NonNull
  public final TextView kdsListItemHeader;

  @NonNull
  public final ImageView kdsListItemIcon;

  @NonNull
  public final TextView kdsListItemSubheader;

  private KdsListItemCheckRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox kdsListItemCheckbox, @NonNull TextView kdsListItemHeader,
      @NonNull ImageView kdsListItemIcon, @NonNull TextView kdsListItemSubheader) {
    this.rootView = rootView;
    this.kdsListItemCheckbox = kdsListItemCheckbox;
    this.kdsListItemHeader = kdsListItemHeader;
    this.kdsListItemIcon = kdsListItemIcon;
    this.kdsListItemSubheader = kdsListItemSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsListItemCheckRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemCheckRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView, after
    // the layout has already been inflated.
    View root = inflater.inflate(R.layout.kds_list_item_check_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemCheckRightBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so the children can sit at any
    // depth; the labelled block lets any failed lookup jump straight to the error path.
    missingId: {
      id = R.id.kds_list_item_checkbox;
      CheckBox kdsListItemCheckbox = rootView.findViewById(id);
      if (kdsListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.kds_list_item_header;
      TextView kdsListItemHeader = rootView.findViewById(id);
      if (kdsListItemHeader == null) {
        break missingId;
      }

      id = R.id.kds_list_item_icon;
      ImageView kdsListItemIcon = rootView.findViewById(id);
      if (kdsListItemIcon == null) {
        break missingId;
      }

      id = R.id.kds_list_item_subheader;
      TextView kdsListItemSubheader = rootView.findViewById(id);
      if (kdsListItemSubheader == null) {
        break missingId;
      }

      return new KdsListItemCheckRightBinding((ConstraintLayout) rootView, kdsListItemCheckbox,
          kdsListItemHeader, kdsListItemIcon, kdsListItemSubheader);
    }
    // Example: if only the icon is missing, the checkbox and header checks pass and id is left at
    // R.id.kds_list_item_icon when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
