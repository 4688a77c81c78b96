/*
 * Binds a cart tab layout whose root is a single TextView, exposed both as the root and as
 * cartTabText. inflate creates the view and calls bind, which only casts the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CartTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cartTabText;

  private CartTabViewBinding(@NonNull TextView rootView, @NonNull TextView cartTabText) {
    this.rootView = rootView;
    this.cartTabText = cartTabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartTabViewBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this explicit check is the only missing-view
    // error, and it names the parameter rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a view of any other type throws ClassCastException.
    TextView cartTabText = (TextView) rootView;

    return new CartTabViewBinding((TextView) rootView, cartTabText);
  }
}
