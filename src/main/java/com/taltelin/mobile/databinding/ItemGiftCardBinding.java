/*
 * Binds the gift option item: a ConstraintLayout root, exposed a second time as drawerLayout, plus
 * one check box found by id. bind throws with the check box's resource name if it is missing, and
 * otherwise builds the binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class ItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final CheckBox giftOption;

  private ItemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull CheckBox giftOption) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.giftOption = giftOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout params; attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    // The root view doubles as the drawer layout.
    ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a wrong root type fails with
    // ClassCastException before the check box is checked. With only one lookup, any break here
    // means gift_option is the missing view.
    int id;
    missingId: {
      id = R.id.gift_option;
      CheckBox giftOption = ViewBindings.findChildViewById(rootView, id);
      if (giftOption == null) {
        break missingId;
      }

      // rootView is cast again here, so drawerLayout and the root field hold one object.
      return new ItemGiftCardBinding((ConstraintLayout) rootView, drawerLayout, giftOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
