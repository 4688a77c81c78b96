/*
 * Gives typed access to the kds_image_viewer_thumb_nail_item_layout views: a LinearLayout root
 * holding one ImageView. inflate creates the layout and hands it to bind, which finds the image by
 * id and wraps both views. If the image is missing, bind throws a NullPointerException naming the
 * id.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsImageViewerThumbNailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kdsImageViewerThumbNail;

  private KdsImageViewerThumbNailItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kdsImageViewerThumbNail) {
    this.rootView = rootView;
    this.kdsImageViewerThumbNail = kdsImageViewerThumbNail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsImageViewerThumbNailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsImageViewerThumbNailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params; adding the root to parent is left to
    // the branch below.
    View root = inflater.inflate(R.layout.kds_image_viewer_thumb_nail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsImageViewerThumbNailItemLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kds_image_viewer_thumb_nail;
      ImageView kdsImageViewerThumbNail = rootView.findViewById(id);
      if (kdsImageViewerThumbNail == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the image lookup, so a wrong root type with the
      // image present throws ClassCastException here.
      return new KdsImageViewerThumbNailItemLayoutBinding((LinearLayout) rootView,
          kdsImageViewerThumbNail);
    }
    // Only kds_image_viewer_thumb_nail can be named here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
