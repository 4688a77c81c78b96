/*
 * View binding for the buy-it-again tag layout, whose root is itself a KdsTag, so the binding
 * exposes only that root.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTag;
import com.taltelin.mobile.product.view.R;

public final class BuyItAgainTagBinding implements ViewBinding {
  @NonNull
  private final KdsTag rootView;

  private BuyItAgainTagBinding(@NonNull KdsTag rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KdsTag getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyItAgainTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyItAgainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved, and attaching is done by
    // hand below; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.buy_it_again_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyItAgainTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a KdsTag.
    return new BuyItAgainTagBinding((KdsTag) rootView);
  }
}
