/*
 * Gives typed access to the kds_tag_group layout: a ConstraintLayout root holding a horizontal
 * LinearLayout, a HorizontalScrollView and a FlexboxLayout. inflate hands the root to bind, which
 * reuses the root as tagGroupCl, finds the other three by id and builds the binding; any missing
 * one makes bind throw a NullPointerException naming its id.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.R;

public final class KdsTagGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as getRoot, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout tagGroupCl;

  @NonNull
  public final LinearLayout tagGroupHorizontal;

  @NonNull
  public final HorizontalScrollView tagGroupHorizontalScrollView;

  @NonNull
  public final FlexboxLayout tagGroupWrapped;

  private KdsTagGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tagGroupCl, @NonNull LinearLayout tagGroupHorizontal,
      @NonNull HorizontalScrollView tagGroupHorizontalScrollView,
      @NonNull FlexboxLayout tagGroupWrapped) {
    this.rootView = rootView;
    this.tagGroupCl = tagGroupCl;
    this.tagGroupHorizontal = tagGroupHorizontal;
    this.tagGroupHorizontalScrollView = tagGroupHorizontalScrollView;
    this.tagGroupWrapped = tagGroupWrapped;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root is only added to parent by the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kds_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsTagGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout tagGroupCl = (ConstraintLayout) rootView;

    int id;
    // The root cast above already ran, so a root of another type fails with ClassCastException
    // before any lookup; inside, lookups stop at the first missing view, so an absent
    // tag_group_horizontal is reported even if tag_group_wrapped is missing too.
    missingId: {
      id = R.id.tag_group_horizontal;
      LinearLayout tagGroupHorizontal = rootView.findViewById(id);
      if (tagGroupHorizontal == null) {
        break missingId;
      }

      id = R.id.tag_group_horizontal_scroll_view;
      HorizontalScrollView tagGroupHorizontalScrollView = rootView.findViewById(id);
      if (tagGroupHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tag_group_wrapped;
      FlexboxLayout tagGroupWrapped = rootView.findViewById(id);
      if (tagGroupWrapped == null) {
        break missingId;
      }

      return new KdsTagGroupBinding((ConstraintLayout) rootView, tagGroupCl, tagGroupHorizontal,
          tagGroupHorizontalScrollView, tagGroupWrapped);
    }
    // Turns the integer id kept by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
