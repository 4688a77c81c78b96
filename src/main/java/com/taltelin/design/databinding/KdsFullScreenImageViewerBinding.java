/*
 * Wraps the kds_full_screen_image_viewer layout, exposing a TabLayout, a ViewPager2 and an inner
 * LinearLayout container under a LinearLayout root. Either inflate overload builds the tree and
 * passes it to bind. bind finds the three views in order and throws a NullPointerException naming
 * the first absent ID. Callers holding a tree inflated elsewhere can call bind directly.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.design.R;

public final class KdsFullScreenImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout fullScreenImageViewerTablayout;

  @NonNull
  public final ViewPager2 fullScreenImageViewerViewPager;

  /**
   * Resolved with findViewById, which also matches the root itself if it carries this ID. So this
   * field may or may not be the same object as rootView.
   */
  @NonNull
  public final LinearLayout kdsImageViewerDialogContainer;

  private KdsFullScreenImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout fullScreenImageViewerTablayout,
      @NonNull ViewPager2 fullScreenImageViewerViewPager,
      @NonNull LinearLayout kdsImageViewerDialogContainer) {
    this.rootView = rootView;
    this.fullScreenImageViewerTablayout = fullScreenImageViewerTablayout;
    this.fullScreenImageViewerViewPager = fullScreenImageViewerViewPager;
    this.kdsImageViewerDialogContainer = kdsImageViewerDialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsFullScreenImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsFullScreenImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kds_full_screen_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsFullScreenImageViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The tab layout is checked first. If it is absent, id still holds its ID, and neither the
    // pager nor the container is searched.
    missingId: {
      id = R.id.full_screen_image_viewer_tablayout;
      TabLayout fullScreenImageViewerTablayout = rootView.findViewById(id);
      if (fullScreenImageViewerTablayout == null) {
        break missingId;
      }

      id = R.id.full_screen_image_viewer_view_pager;
      ViewPager2 fullScreenImageViewerViewPager = rootView.findViewById(id);
      if (fullScreenImageViewerViewPager == null) {
        break missingId;
      }

      id = R.id.kds_image_viewer_dialog_container;
      LinearLayout kdsImageViewerDialogContainer = rootView.findViewById(id);
      if (kdsImageViewerDialogContainer == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed. The root cast here throws
      // ClassCastException for a root that is not a LinearLayout.
      return new KdsFullScreenImageViewerBinding((LinearLayout) rootView,
          fullScreenImageViewerTablayout, fullScreenImageViewerViewPager,
          kdsImageViewerDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
