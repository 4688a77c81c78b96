/*
 * Wraps the kds_full_screen_image_viewer_item layout, exposing its single ZoomImageViewer under a
 * LinearLayout root. The inflate overloads build the tree and call bind, which finds that one view
 * or throws a NullPointerException naming its ID.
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
import com.taltelin.design.util.animation.ZoomImageViewer;

public final class KdsFullScreenImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomImageViewer fullScreenImageViewerViewPagerItem;

  private KdsFullScreenImageViewerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomImageViewer fullScreenImageViewerViewPagerItem) {
    this.rootView = rootView;
    this.fullScreenImageViewerViewPagerItem = fullScreenImageViewerViewPagerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsFullScreenImageViewerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsFullScreenImageViewerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a source of layout params, and the add itself is done below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.kds_full_screen_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsFullScreenImageViewerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, id can only hold full_screen_image_viewer_view_pager_item when the
      // block is left, so that is the ID any failure reports.
      id = R.id.full_screen_image_viewer_view_pager_item;
      ZoomImageViewer fullScreenImageViewerViewPagerItem = rootView.findViewById(id);
      if (fullScreenImageViewerViewPagerItem == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type.
      return new KdsFullScreenImageViewerItemBinding((LinearLayout) rootView,
          fullScreenImageViewerViewPagerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
