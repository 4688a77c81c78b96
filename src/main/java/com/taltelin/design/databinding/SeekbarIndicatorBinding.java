/*
 * Wraps a view tree inflated from seekbar_indicator, whose root is a LinearLayout, and keeps typed
 * references to an IndicatorArrowView, an inner LinearLayout and a TextView. inflate builds the
 * tree and passes it to bind, which resolves each child by ID and throws if any is absent, so no
 * field is null once the binding exists.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.util.indicators.IndicatorArrowView;

public final class SeekbarIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView indicatorSeekbarProgress;

  private SeekbarIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorArrowView indicatorArrow, @NonNull LinearLayout indicatorContainer,
      @NonNull TextView indicatorSeekbarProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.indicatorSeekbarProgress = indicatorSeekbarProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. When attachToParent is true, the root
    // is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seekbar_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run arrow, container, then progress text, so if both the arrow and the text are
      // missing, only the arrow's ID is reported.
      id = R.id.indicator_arrow;
      IndicatorArrowView indicatorArrow = rootView.findViewById(id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_seekbar_progress;
      TextView indicatorSeekbarProgress = rootView.findViewById(id);
      if (indicatorSeekbarProgress == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // but has all its children fails here with ClassCastException.
      return new SeekbarIndicatorBinding((LinearLayout) rootView, indicatorArrow, indicatorContainer,
          indicatorSeekbarProgress);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the resource
    // name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
