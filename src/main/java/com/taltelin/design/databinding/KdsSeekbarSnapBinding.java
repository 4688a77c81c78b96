/*
 * Gives typed access to the seek bar, spinner, linear layout and two labels of the
 * kds_seekbar_snap layout. Either inflate overload builds the tree and hands its root to bind,
 * which finds each child by id and passes them to the private constructor; bind also works on a
 * tree inflated elsewhere. bind throws before any instance exists if a view is absent, so every
 * field of a built binding is non-null.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.util.indicators.IndicatorSeekBar;

public final class KdsSeekbarSnapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar kdsSeekBarSnap;

  @NonNull
  public final LinearLayout kdsSeekBarSnapLayout;

  @NonNull
  public final KdsSpinner kdsSeekBarSnapSpinner;

  /**
   * Holds the same ConstraintLayout as getRoot; bind fills it from rootView itself, not by id.
   */
  @NonNull
  public final ConstraintLayout snapSliderCl;

  @NonNull
  public final TextView snapSliderTitle;

  @NonNull
  public final TextView snapSliderTypeLabel;

  private KdsSeekbarSnapBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar kdsSeekBarSnap, @NonNull LinearLayout kdsSeekBarSnapLayout,
      @NonNull KdsSpinner kdsSeekBarSnapSpinner, @NonNull ConstraintLayout snapSliderCl,
      @NonNull TextView snapSliderTitle, @NonNull TextView snapSliderTypeLabel) {
    this.rootView = rootView;
    this.kdsSeekBarSnap = kdsSeekBarSnap;
    this.kdsSeekBarSnapLayout = kdsSeekBarSnapLayout;
    this.kdsSeekBarSnapSpinner = kdsSeekBarSnapSpinner;
    this.snapSliderCl = snapSliderCl;
    this.snapSliderTitle = snapSliderTitle;
    this.snapSliderTypeLabel = snapSliderTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSeekbarSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSeekbarSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it build layout params for root, while
    // attaching is left to the lines below; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.kds_seekbar_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSeekbarSnapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block with id still set to that view's id, so
    // only the first absent view, in this fixed order, is named in the exception.
    missingId: {
      id = R.id.kdsSeekBarSnap;
      IndicatorSeekBar kdsSeekBarSnap = rootView.findViewById(id);
      if (kdsSeekBarSnap == null) {
        break missingId;
      }

      id = R.id.kdsSeekBarSnapLayout;
      LinearLayout kdsSeekBarSnapLayout = rootView.findViewById(id);
      if (kdsSeekBarSnapLayout == null) {
        break missingId;
      }

      id = R.id.kdsSeekBarSnapSpinner;
      KdsSpinner kdsSeekBarSnapSpinner = rootView.findViewById(id);
      if (kdsSeekBarSnapSpinner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException.
      ConstraintLayout snapSliderCl = (ConstraintLayout) rootView;

      id = R.id.snap_slider_title;
      TextView snapSliderTitle = rootView.findViewById(id);
      if (snapSliderTitle == null) {
        break missingId;
      }

      id = R.id.snap_slider_type_label;
      TextView snapSliderTypeLabel = rootView.findViewById(id);
      if (snapSliderTypeLabel == null) {
        break missingId;
      }

      return new KdsSeekbarSnapBinding((ConstraintLayout) rootView, kdsSeekBarSnap,
          kdsSeekBarSnapLayout, kdsSeekBarSnapSpinner, snapSliderCl, snapSliderTitle,
          snapSliderTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
