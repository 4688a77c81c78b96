/*
 * Wraps the kds_carousel_item_placeholder_layout layout, giving typed access to a LinearLayout
 * named default_skeleton and a ShimmerFrameLayout under a LinearLayout root. The inflate overloads
 * build the tree and call bind. bind looks up the two views in that order and stops at the first
 * one missing.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltelin.design.R;

public final class KdsCarouselItemPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultSkeleton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private KdsCarouselItemPlaceholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultSkeleton,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.defaultSkeleton = defaultSkeleton;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsCarouselItemPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsCarouselItemPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kds_carousel_item_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsCarouselItemPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If default_skeleton is missing, id still holds its ID when the block is left. The exception
    // then names default_skeleton, and the shimmer lookup never runs.
    missingId: {
      id = R.id.default_skeleton;
      LinearLayout defaultSkeleton = rootView.findViewById(id);
      if (defaultSkeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new KdsCarouselItemPlaceholderLayoutBinding((LinearLayout) rootView, defaultSkeleton,
          shimmerViewContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
