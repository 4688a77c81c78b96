/*
 * Binds the weekly_ad_search_zero_state layout, which consists of one TextView that is also the
 * root. bind wraps that view directly and exposes it both through getRoot and through a named
 * field.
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

public final class WeeklyAdSearchZeroStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout has no other views.
   */
  @NonNull
  public final TextView emptyCircularsView;

  private WeeklyAdSearchZeroStateBinding(@NonNull TextView rootView,
      @NonNull TextView emptyCircularsView) {
    this.rootView = rootView;
    this.emptyCircularsView = emptyCircularsView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdSearchZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdSearchZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the TextView itself; it is added to
    // parent afterwards only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.weekly_ad_search_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdSearchZeroStateBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the supplied view is not a TextView.
    TextView emptyCircularsView = (TextView) rootView;
    return new WeeklyAdSearchZeroStateBinding((TextView) rootView, emptyCircularsView);
  }
}
