/*
 * Binds the weekly_ad_products_loading layout, whose root is itself a single ProgressBar. inflate
 * creates that view, and bind wraps it without looking up any children.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdProductsLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Refers to the same object as rootView, because the layout's only view is its root; this field
   * and getRoot return the same view.
   */
  @NonNull
  public final ProgressBar couponDetailsProgress;

  private WeeklyAdProductsLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar couponDetailsProgress) {
    this.rootView = rootView;
    this.couponDetailsProgress = couponDetailsProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdProductsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdProductsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attachment happens afterwards, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.weekly_ad_products_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdProductsLoadingBinding bind(@NonNull View rootView) {
    // A null passed in despite the annotation would get through the casts below, which accept
    // null, and give a binding whose fields are null. This check stops that first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProgressBar, for example when it comes from a
    // different layout.
    ProgressBar couponDetailsProgress = (ProgressBar) rootView;
    return new WeeklyAdProductsLoadingBinding((ProgressBar) rootView, couponDetailsProgress);
  }
}
