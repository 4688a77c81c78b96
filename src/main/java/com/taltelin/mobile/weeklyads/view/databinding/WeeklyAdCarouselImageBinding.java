/*
 * Wraps the weekly_ad_carousel_image layout and exposes five of its views: two Guidelines, an
 * inner ConstraintLayout, an ImageView and a text view. Both inflate overloads pass the inflated
 * root to bind, which builds the binding only once all five lookups succeed. The first missing
 * view ends the search and is reported by resource name in a NullPointerException; ids after it
 * are not checked.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdCarouselImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guidelines are reference lines inside a ConstraintLayout. Holding them lets callers reach
   * their public setters to move them at run time.
   */
  @NonNull
  public final Guideline previewGuideline;

  @NonNull
  public final Guideline previewGuidelineHorizontal;

  /**
   * Found under the id relativeLayout2 and typed as ConstraintLayout. The lookup is generic, so if
   * the inflated view has another class, the assignment fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ImageView weeklyAdGinormousImage;

  @NonNull
  public final TextView weeklyAdNewIndicator;

  private WeeklyAdCarouselImageBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline previewGuideline, @NonNull Guideline previewGuidelineHorizontal,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView weeklyAdGinormousImage,
      @NonNull TextView weeklyAdNewIndicator) {
    this.rootView = rootView;
    this.previewGuideline = previewGuideline;
    this.previewGuidelineHorizontal = previewGuidelineHorizontal;
    this.relativeLayout2 = relativeLayout2;
    this.weeklyAdGinormousImage = weeklyAdGinormousImage;
    this.weeklyAdNewIndicator = weeklyAdNewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyAdCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_ad_carousel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdCarouselImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guidelines are checked first, so a layout missing both a guideline and the image
      // reports the guideline's id.
      id = R.id.preview_guideline;
      Guideline previewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (previewGuideline == null) {
        break missingId;
      }

      id = R.id.preview_guideline_horizontal;
      Guideline previewGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (previewGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.weekly_ad_ginormous_image;
      ImageView weeklyAdGinormousImage = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdGinormousImage == null) {
        break missingId;
      }

      id = R.id.weekly_ad_new_indicator;
      TextView weeklyAdNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdNewIndicator == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is why every constructor
      // parameter can be marked NonNull.
      return new WeeklyAdCarouselImageBinding((FrameLayout) rootView, previewGuideline,
          previewGuidelineHorizontal, relativeLayout2, weeklyAdGinormousImage,
          weeklyAdNewIndicator);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
