/*
 * Binds the kds_multi_level_accordion_layout layout, a LinearLayout root holding top and bottom
 * divider views and a RecyclerView. inflate creates the tree and passes it to bind, which checks
 * the three children by ID. bind either returns a binding holding them or throws
 * NullPointerException naming the first missing one.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsMultiLevelAccordionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to it without a lookup.
   */
  @NonNull
  public final LinearLayout accordionViewLayout;

  @NonNull
  public final View multiLevelAccordionBottomDivider;

  @NonNull
  public final View multiLevelAccordionTopDivider;

  @NonNull
  public final RecyclerView rvMultiLevelAccordion;

  private KdsMultiLevelAccordionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accordionViewLayout, @NonNull View multiLevelAccordionBottomDivider,
      @NonNull View multiLevelAccordionTopDivider,
      @NonNull RecyclerView rvMultiLevelAccordion) {
    this.rootView = rootView;
    this.accordionViewLayout = accordionViewLayout;
    this.multiLevelAccordionBottomDivider = multiLevelAccordionBottomDivider;
    this.multiLevelAccordionTopDivider = multiLevelAccordionTopDivider;
    this.rvMultiLevelAccordion = rvMultiLevelAccordion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsMultiLevelAccordionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsMultiLevelAccordionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.kds_multi_level_accordion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsMultiLevelAccordionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as accordionViewLayout, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout accordionViewLayout = (LinearLayout) rootView;

      id = R.id.multi_level_accordion_bottom_divider;
      // Divider lookups are not cast, so a view of any type with this ID is accepted.
      View multiLevelAccordionBottomDivider = rootView.findViewById(id);
      if (multiLevelAccordionBottomDivider == null) {
        break missingId;
      }

      id = R.id.multi_level_accordion_top_divider;
      View multiLevelAccordionTopDivider = rootView.findViewById(id);
      if (multiLevelAccordionTopDivider == null) {
        break missingId;
      }

      // The lookup order is bottom divider, top divider, then RecyclerView; when more than one is
      // missing, the exception names the first in that order.
      id = R.id.rv_multi_level_accordion;
      RecyclerView rvMultiLevelAccordion = (RecyclerView) rootView.findViewById(id);
      if (rvMultiLevelAccordion == null) {
        break missingId;
      }

      return new KdsMultiLevelAccordionLayoutBinding((LinearLayout) rootView, accordionViewLayout,
          multiLevelAccordionBottomDivider, multiLevelAccordionTopDivider, rvMultiLevelAccordion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
