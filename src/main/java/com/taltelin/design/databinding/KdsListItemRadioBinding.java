/*
 * Holds typed references to the header, icon, radio button and subheader of the
 * kds_list_item_radio layout. Each inflate overload hands its inflated root to bind, which looks
 * the four children up by id and either builds the binding around the root or throws. The root has
 * to be a ConstraintLayout because bind casts it for the private constructor.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsListItemRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kdsListItemHeader;

  @NonNull
  public final ImageView kdsListItemIcon;

  @NonNull
  public final RadioButton kdsListItemRadio;

  @NonNull
  public final TextView kdsListItemSubheader;

  private KdsListItemRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kdsListItemHeader, @NonNull ImageView kdsListItemIcon,
      @NonNull RadioButton kdsListItemRadio, @NonNull TextView kdsListItemSubheader) {
    this.rootView = rootView;
    this.kdsListItemHeader = kdsListItemHeader;
    this.kdsListItemIcon = kdsListItemIcon;
    this.kdsListItemRadio = kdsListItemRadio;
    this.kdsListItemSubheader = kdsListItemSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsListItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below instead of by the inflater, so the value passed
    // to bind stays the inflated root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.kds_list_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left on that view's id, skipping the
    // remaining lookups.
    missingId: {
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

      id = R.id.kds_list_item_radio;
      RadioButton kdsListItemRadio = rootView.findViewById(id);
      if (kdsListItemRadio == null) {
        break missingId;
      }

      id = R.id.kds_list_item_subheader;
      TextView kdsListItemSubheader = rootView.findViewById(id);
      if (kdsListItemSubheader == null) {
        break missingId;
      }

      return new KdsListItemRadioBinding((ConstraintLayout) rootView, kdsListItemHeader,
          kdsListItemIcon, kdsListItemRadio, kdsListItemSubheader);
    }
    // The message ends with the full resource name of the missing view, for example the radio
    // button's entry when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
