/*
 * Binds product_view_in_store, whose only exposed view is the root itself, so no child ids are
 * resolved. Both inflate overloads end in bind, which checks for null and casts the root to
 * LinearLayout.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.product.view.R;

public final class ProductViewInStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productView;

  private ProductViewInStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-suited LayoutParams; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_view_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewInStoreBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and store null in both fields, so this check is the only
    // guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // productView and the root are one object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout productView = (LinearLayout) rootView;

    return new ProductViewInStoreBinding((LinearLayout) rootView, productView);
  }
}
