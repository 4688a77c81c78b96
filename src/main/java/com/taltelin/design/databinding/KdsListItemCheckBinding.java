/*
 * Holds typed references to the checkbox, header, icon and subheader views of the
 * kds_list_item_check layout. inflate creates the layout and hands its root to bind, which
 * resolves the four children by id in turn and wraps them with the root in an immutable binding. A
 * missing child stops binding with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails on the cast in the constructor call.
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

public final class KdsListItemCheckBinding implements ViewBinding {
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

  private KdsListItemCheckBinding(@NonNull ConstraintLayout rootView,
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
  public static KdsListItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so its return value is the inflated root; adding it by
    // hand afterwards gives the same result while keeping bind's argument the item itself.
    View root = inflater.inflate(R.layout.kds_list_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox, header, icon, subheader; if several are absent, the exception names
    // the earliest in that order.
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

      return new KdsListItemCheckBinding((ConstraintLayout) rootView, kdsListItemCheckbox,
          kdsListItemHeader, kdsListItemIcon, kdsListItemSubheader);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
