/*
 * Binds the kds_list_item_sub_check layout, exposing its checkbox, header, icon and subheader next
 * to the ConstraintLayout root. Binding runs in one pass: inflate builds the view tree, and bind
 * resolves the children by id, stopping at the first absent one with a NullPointerException that
 * names it. The resulting fields are final, so a binding always points at the views of the tree it
 * was built from.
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

public final class KdsListItemSubCheckBinding implements ViewBinding {
  /**
   * The bound view itself, cast to ConstraintLayout in bind.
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

  private KdsListItemSubCheckBinding(@NonNull ConstraintLayout rootView,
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
  public static KdsListItemSubCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot apply container layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemSubCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for that parent without
    // attaching; addView then attaches when asked, and bind always gets the root.
    View root = inflater.inflate(R.layout.kds_list_item_sub_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemSubCheckBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is checked first, so when it is absent the remaining three lookups never run.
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

      return new KdsListItemSubCheckBinding((ConstraintLayout) rootView, kdsListItemCheckbox,
          kdsListItemHeader, kdsListItemIcon, kdsListItemSubheader);
    }
    // getResourceName reads the name for id from the root's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
