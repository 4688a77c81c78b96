/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes only that root; inflate builds
 * the view tree and passes it to bind, which casts the root and throws ClassCastException if it is
 * another type.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.checkout.impl.R;

public final class ShipThirdPartyDetailsViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShipThirdPartyDetailsViewHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipThirdPartyDetailsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipThirdPartyDetailsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from it without
    // adding the view; adding happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ship_third_party_details_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipThirdPartyDetailsViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShipThirdPartyDetailsViewHolderBinding((LinearLayout) rootView);
  }
}
