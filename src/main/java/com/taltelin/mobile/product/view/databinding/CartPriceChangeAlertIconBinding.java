/*
 * View binding for the cart price-change alert icon layout, whose root is a FrameLayout with no
 * child views bound; InStoreListViewBinding also calls bind to wrap its included copy of this
 * layout.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.product.view.R;

public final class CartPriceChangeAlertIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CartPriceChangeAlertIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPriceChangeAlertIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPriceChangeAlertIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.cart_price_change_alert_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPriceChangeAlertIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException, including when
    // this is called from a parent binding.
    return new CartPriceChangeAlertIconBinding((FrameLayout) rootView);
  }
}
