/*
 * Wraps the item_weekly_ad_pager_info layout and keeps typed references to its two
 * AppCompatTextViews. Either inflate overload ends in bind, which checks weekly_ad_date_range
 * first and weekly_ad_title second. If both are absent, the error names only the date range.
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

public final class ItemWeeklyAdPagerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView weeklyAdDateRange;

  @NonNull
  public final AppCompatTextView weeklyAdTitle;

  private ItemWeeklyAdPagerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView weeklyAdDateRange, @NonNull AppCompatTextView weeklyAdTitle) {
    this.rootView = rootView;
    this.weeklyAdDateRange = weeklyAdDateRange;
    this.weeklyAdTitle = weeklyAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdPagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdPagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weekly_ad_pager_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdPagerInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.weekly_ad_date_range;
      AppCompatTextView weeklyAdDateRange = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdDateRange == null) {
        break missingId;
      }

      id = R.id.weekly_ad_title;
      AppCompatTextView weeklyAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdTitle == null) {
        break missingId;
      }

      // Both text views have been found non-null by this point, so an instance is never built from
      // a partial lookup; the FrameLayout cast is the last step that can fail.
      return new ItemWeeklyAdPagerInfoBinding((FrameLayout) rootView, weeklyAdDateRange,
          weeklyAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
