/*
 * Wraps a view tree inflated from tabs_custom_background and keeps typed references to its
 * ConstraintLayout root, an ImageView and a TextView. inflate creates the tree and delegates to
 * bind, which resolves the image and text views by ID and throws naming the first one missing.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class TabsCustomBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final ImageView ivTabs;

  @NonNull
  public final TextView tvTabs;

  private TabsCustomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabs, @NonNull ImageView ivTabs, @NonNull TextView tvTabs) {
    this.rootView = rootView;
    this.clTabs = clTabs;
    this.ivTabs = ivTabs;
    this.tvTabs = tvTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsCustomBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clTabs is the root itself, so it and rootView hold the same object. The cast runs before
      // the lookups, so a root that is not a ConstraintLayout fails with ClassCastException first.
      ConstraintLayout clTabs = (ConstraintLayout) rootView;

      id = R.id.iv_tabs;
      ImageView ivTabs = rootView.findViewById(id);
      if (ivTabs == null) {
        break missingId;
      }

      id = R.id.tv_tabs;
      TextView tvTabs = rootView.findViewById(id);
      if (tvTabs == null) {
        break missingId;
      }

      return new TabsCustomBackgroundBinding((ConstraintLayout) rootView, clTabs, ivTabs, tvTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
