/*
 * Binds the weekly_ad_search_results layout and exposes only its FrameLayout root. No child views
 * are looked up, so callers reach any contents through getRoot.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdSearchResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only state held; there are no public view fields.
   */
  private WeeklyAdSearchResultsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; it gains the view only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.weekly_ad_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdSearchResultsBinding bind(@NonNull View rootView) {
    // This guards against a null argument, which the cast below would otherwise pass through into
    // the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException.
    return new WeeklyAdSearchResultsBinding((FrameLayout) rootView);
  }
}
