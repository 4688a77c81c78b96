/*
 * Binds the free-form seekbar layout to typed fields: an indicator seekbar, a precision text
 * entry, a title, and prefix and suffix icons and labels. Callers use the inflate overloads or
 * call bind on an inflated view. bind looks up each child by id in order and throws with the
 * resource name of the first one that is absent. The ConstraintLayout field named for the bar is
 * the root view itself.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.util.indicators.IndicatorSeekBar;

public final class KdsSeekbarFreeFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IndicatorSeekBar is this module's own widget, and bind fills the field through a typed
   * findViewById, so the view with this id must be of that class.
   */
  @NonNull
  public final IndicatorSeekBar seekbarFreeFormBar;

  /**
   * bind assigns this field from the cast root, not from an id, so it is always the same object as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout seekbarFreeFormBarCl;

  @NonNull
  public final LinearLayout seekbarFreeFormBarLayout;

  @NonNull
  public final EditText seekbarFreeFormPrecisionEntry;

  @NonNull
  public final TextView seekbarFreeFormTitle;

  @NonNull
  public final ImageButton seekbarIconPrefix;

  @NonNull
  public final ImageButton seekbarIconSuffix;

  @NonNull
  public final TextView seekbarTextPrefix;

  @NonNull
  public final TextView seekbarTextSuffix;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means changing the
   * field, this signature and the call in bind together.
   */
  private KdsSeekbarFreeFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar seekbarFreeFormBar,
      @NonNull ConstraintLayout seekbarFreeFormBarCl,
      @NonNull LinearLayout seekbarFreeFormBarLayout,
      @NonNull EditText seekbarFreeFormPrecisionEntry, @NonNull TextView seekbarFreeFormTitle,
      @NonNull ImageButton seekbarIconPrefix, @NonNull ImageButton seekbarIconSuffix,
      @NonNull TextView seekbarTextPrefix, @NonNull TextView seekbarTextSuffix) {
    this.rootView = rootView;
    this.seekbarFreeFormBar = seekbarFreeFormBar;
    this.seekbarFreeFormBarCl = seekbarFreeFormBarCl;
    this.seekbarFreeFormBarLayout = seekbarFreeFormBarLayout;
    this.seekbarFreeFormPrecisionEntry = seekbarFreeFormPrecisionEntry;
    this.seekbarFreeFormTitle = seekbarFreeFormTitle;
    this.seekbarIconPrefix = seekbarIconPrefix;
    this.seekbarIconSuffix = seekbarIconSuffix;
    this.seekbarTextPrefix = seekbarTextPrefix;
    this.seekbarTextSuffix = seekbarTextSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSeekbarFreeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSeekbarFreeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and addView below
    // runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kds_seekbar_free_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSeekbarFreeFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.seekbar_free_form_bar;
      IndicatorSeekBar seekbarFreeFormBar = rootView.findViewById(id);
      if (seekbarFreeFormBar == null) {
        break missingId;
      }

      // No id is assigned here, so a failing cast throws ClassCastException while id still holds
      // R.id.seekbar_free_form_bar. Later missing views are then never reported.
      ConstraintLayout seekbarFreeFormBarCl = (ConstraintLayout) rootView;

      id = R.id.seekbar_free_form_bar_layout;
      LinearLayout seekbarFreeFormBarLayout = rootView.findViewById(id);
      if (seekbarFreeFormBarLayout == null) {
        break missingId;
      }

      // EditText is the declared type, so a plain TextView with this id fails on assignment rather
      // than breaking to the missing-view error.
      id = R.id.seekbar_free_form_precision_entry;
      EditText seekbarFreeFormPrecisionEntry = rootView.findViewById(id);
      if (seekbarFreeFormPrecisionEntry == null) {
        break missingId;
      }

      id = R.id.seekbar_free_form_title;
      TextView seekbarFreeFormTitle = rootView.findViewById(id);
      if (seekbarFreeFormTitle == null) {
        break missingId;
      }

      id = R.id.seekbar_icon_prefix;
      ImageButton seekbarIconPrefix = rootView.findViewById(id);
      if (seekbarIconPrefix == null) {
        break missingId;
      }

      id = R.id.seekbar_icon_suffix;
      ImageButton seekbarIconSuffix = rootView.findViewById(id);
      if (seekbarIconSuffix == null) {
        break missingId;
      }

      id = R.id.seekbar_text_prefix;
      TextView seekbarTextPrefix = rootView.findViewById(id);
      if (seekbarTextPrefix == null) {
        break missingId;
      }

      id = R.id.seekbar_text_suffix;
      TextView seekbarTextSuffix = rootView.findViewById(id);
      if (seekbarTextSuffix == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts apply to the same object,
      // so they succeed or fail together.
      return new KdsSeekbarFreeFormBinding((ConstraintLayout) rootView, seekbarFreeFormBar,
          seekbarFreeFormBarCl, seekbarFreeFormBarLayout, seekbarFreeFormPrecisionEntry,
          seekbarFreeFormTitle, seekbarIconPrefix, seekbarIconSuffix, seekbarTextPrefix,
          seekbarTextSuffix);
    }
    // For example, if every lookup up to seekbar_icon_suffix succeeds and seekbar_text_prefix is
    // absent, id holds R.id.seekbar_text_prefix. The message then ends with
    // package:id/seekbar_text_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
