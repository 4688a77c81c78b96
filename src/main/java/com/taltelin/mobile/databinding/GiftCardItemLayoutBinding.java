/*
 * Binds one gift card item: a title, three total labels, a Material Slider and two image buttons,
 * all under a ConstraintLayout root. bind finds the seven children in declaration order and stops
 * at the first one missing, throwing with its resource name. Otherwise it casts the root and
 * builds the instance. The inflate methods only create the view tree and call bind, so a caller
 * can either inflate fresh or bind a view that already exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.taltelin.mobile.R;

public final class GiftCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryTotal;

  @NonNull
  public final TextView categoryTotalMax;

  @NonNull
  public final TextView categoryTotalMin;

  @NonNull
  public final Slider gccSeekbar;

  @NonNull
  public final ImageButton seekbarIconPrefix;

  @NonNull
  public final ImageButton seekbarIconSuffix;

  /**
   * Private; its seven view arguments come only from bind, after each has passed its null check.
   */
  private GiftCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull TextView categoryTotal,
      @NonNull TextView categoryTotalMax, @NonNull TextView categoryTotalMin,
      @NonNull Slider gccSeekbar, @NonNull ImageButton seekbarIconPrefix,
      @NonNull ImageButton seekbarIconSuffix) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTotal = categoryTotal;
    this.categoryTotalMax = categoryTotalMax;
    this.categoryTotalMin = categoryTotalMin;
    this.gccSeekbar = gccSeekbar;
    this.seekbarIconPrefix = seekbarIconPrefix;
    this.seekbarIconSuffix = seekbarIconSuffix;
  }

  /**
   * Typed as ConstraintLayout, which is narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent, if any, is used only to
    // derive layout params.
    View root = inflater.inflate(R.layout.gift_card_item_layout, parent, false);
    // Adding happens here instead, and only when asked; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves the block before the return, keeping id at the lookup that failed. For
    // example, with the title and total found but category_total_max absent, the message names
    // category_total_max and the remaining four lookups are skipped.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_total;
      TextView categoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotal == null) {
        break missingId;
      }

      id = R.id.category_total_max;
      TextView categoryTotalMax = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotalMax == null) {
        break missingId;
      }

      id = R.id.category_total_min;
      TextView categoryTotalMin = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotalMin == null) {
        break missingId;
      }

      id = R.id.gcc_seekbar;
      // findChildViewById is generic, so the result is assigned as a Slider with no explicit cast;
      // a view of another class under this id throws ClassCastException here.
      Slider gccSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (gccSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_icon_prefix;
      ImageButton seekbarIconPrefix = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIconPrefix == null) {
        break missingId;
      }

      id = R.id.seekbar_icon_suffix;
      ImageButton seekbarIconSuffix = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIconSuffix == null) {
        break missingId;
      }

      // Reached only with all seven children non-null; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new GiftCardItemLayoutBinding((ConstraintLayout) rootView, categoryTitle,
          categoryTotal, categoryTotalMax, categoryTotalMin, gccSeekbar, seekbarIconPrefix,
          seekbarIconSuffix);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
