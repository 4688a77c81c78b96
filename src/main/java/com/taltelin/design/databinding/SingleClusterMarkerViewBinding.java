/*
 * Wraps a view tree inflated from single_cluster_marker_view, a FrameLayout root holding one
 * required TextView. inflate creates the tree and hands it to bind, which looks up the text view
 * and either builds the instance or throws. A constructed binding therefore always holds both
 * references.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class SingleClusterMarkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView singleClusterMarkerSizeTextView;

  private SingleClusterMarkerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView singleClusterMarkerSizeTextView) {
    this.rootView = rootView;
    this.singleClusterMarkerSizeTextView = singleClusterMarkerSizeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleClusterMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleClusterMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching is a separate addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_cluster_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleClusterMarkerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, reaching the throw below always means this ID was not found.
      id = R.id.singleClusterMarkerSizeTextView;
      TextView singleClusterMarkerSizeTextView = rootView.findViewById(id);
      if (singleClusterMarkerSizeTextView == null) {
        break missingId;
      }

      return new SingleClusterMarkerViewBinding((FrameLayout) rootView,
          singleClusterMarkerSizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
