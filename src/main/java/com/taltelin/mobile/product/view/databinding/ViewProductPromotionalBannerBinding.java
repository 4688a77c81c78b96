/*
 * Binds view_product_promotional_banner, whose root is a single TextView exposed both by getRoot
 * and as promoBanner; bind does no child lookup, only a null check and a cast.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.product.view.R;

public final class ViewProductPromotionalBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView promoBanner;

  private ViewProductPromotionalBannerBinding(@NonNull TextView rootView,
      @NonNull TextView promoBanner) {
    this.rootView = rootView;
    this.promoBanner = promoBanner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams and attached only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_promotional_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in both fields, failing
    // only later when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView promoBanner = (TextView) rootView;

    return new ViewProductPromotionalBannerBinding((TextView) rootView, promoBanner);
  }
}
