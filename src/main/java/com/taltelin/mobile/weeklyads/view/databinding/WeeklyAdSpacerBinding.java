/*
 * Binds the weekly_ad_spacer layout, holding only its FrameLayout root with no child references.
 * inflate creates the view and bind wraps it directly.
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

public final class WeeklyAdSpacerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind constructs this, after its null check and cast, so rootView is a non-null
   * FrameLayout.
   */
  private WeeklyAdSpacerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the spacer joins it through addView, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.weekly_ad_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdSpacerBinding bind(@NonNull View rootView) {
    // This check rejects null up front, since the cast below would accept it silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new WeeklyAdSpacerBinding((FrameLayout) rootView);
  }
}
