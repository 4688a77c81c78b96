/*
 * Binds the weekly_ad_qfp_zero_state layout, a single TextView that is its own root. bind does no
 * child lookup; it casts the root and exposes it under a second field name.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdQfpZeroStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView instance as rootView; setting text through either one changes the same view.
   */
  @NonNull
  public final TextView couponDetailEmpty;

  private WeeklyAdQfpZeroStateBinding(@NonNull TextView rootView,
      @NonNull TextView couponDetailEmpty) {
    this.rootView = rootView;
    this.couponDetailEmpty = couponDetailEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, then added to parent only on request; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.weekly_ad_qfp_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdQfpZeroStateBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would give a binding that
    // holds null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView couponDetailEmpty = (TextView) rootView;
    return new WeeklyAdQfpZeroStateBinding((TextView) rootView, couponDetailEmpty);
  }
}
