/*
 * Wraps the item_weekly_ad_section_header layout and exposes its one title text view. Inflation
 * goes through bind, which either returns a populated instance or throws a NullPointerException
 * carrying the resource name of the missing view.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.weeklyads.view.R;

public final class ItemWeeklyAdSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set only by the private constructor, which bind calls after confirming the view
   * exists.
   */
  @NonNull
  public final AppCompatTextView weeklyAdItemSectionTitle;

  private ItemWeeklyAdSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView weeklyAdItemSectionTitle) {
    this.rootView = rootView;
    this.weeklyAdItemSectionTitle = weeklyAdItemSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent;
    // attaching, when asked for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_ad_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weekly_ad_item_section_title;
      AppCompatTextView weeklyAdItemSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemSectionTitle == null) {
        break missingId;
      }

      return new ItemWeeklyAdSectionHeaderBinding((FrameLayout) rootView, weeklyAdItemSectionTitle);
    }
    // There is a single lookup, so the only id that can be reported here is
    // weekly_ad_item_section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
