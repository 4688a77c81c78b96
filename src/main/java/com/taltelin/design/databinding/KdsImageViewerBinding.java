/*
 * Gives typed access to the kds_image_viewer layout, whose only required child is a RecyclerView.
 * inflate creates the layout and passes its root to bind. bind casts the root to FrameLayout,
 * looks up the RecyclerView by id and returns the holder, or throws a NullPointerException naming
 * the id if the list is absent.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout kdsImageViewerContainer;

  @NonNull
  public final RecyclerView kdsImageViewerRecyclerView;

  private KdsImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout kdsImageViewerContainer,
      @NonNull RecyclerView kdsImageViewerRecyclerView) {
    this.rootView = rootView;
    this.kdsImageViewerContainer = kdsImageViewerContainer;
    this.kdsImageViewerRecyclerView = kdsImageViewerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below happens at most once and only when
    // asked.
    View root = inflater.inflate(R.layout.kds_image_viewer, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsImageViewerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      FrameLayout kdsImageViewerContainer = (FrameLayout) rootView;

      id = R.id.kds_image_viewer_recycler_view;
      RecyclerView kdsImageViewerRecyclerView = rootView.findViewById(id);
      if (kdsImageViewerRecyclerView == null) {
        break missingId;
      }

      return new KdsImageViewerBinding((FrameLayout) rootView, kdsImageViewerContainer,
          kdsImageViewerRecyclerView);
    }
    // With a single lookup, kds_image_viewer_recycler_view is the only id that can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
