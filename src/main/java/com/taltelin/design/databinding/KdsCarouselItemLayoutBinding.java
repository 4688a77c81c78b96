/*
 * Wraps the kds_carousel_item_layout layout, whose root LinearLayout is itself the only exposed
 * view. Unlike the other bindings, bind does no ID lookup and so cannot report a missing view.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

import java.util.Objects;

public final class KdsCarouselItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kdsCarouselRecyclerViewItem;

  private KdsCarouselItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kdsCarouselRecyclerViewItem) {
    this.rootView = rootView;
    this.kdsCarouselRecyclerViewItem = kdsCarouselRecyclerViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsCarouselItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsCarouselItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.kds_carousel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsCarouselItemLayoutBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView, before the casts
    // below run.
    Objects.requireNonNull(rootView, "rootView");

    // Both fields end up holding the same object, and a root of another type throws
    // ClassCastException here.
    LinearLayout kdsCarouselRecyclerViewItem = (LinearLayout) rootView;

    return new KdsCarouselItemLayoutBinding((LinearLayout) rootView, kdsCarouselRecyclerViewItem);
  }
}
