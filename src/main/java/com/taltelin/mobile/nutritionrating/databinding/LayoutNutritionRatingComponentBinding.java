/*
 * Holds the root LinearLayout and the two TextViews of layout_nutrition_rating_component, so
 * callers reach them without lookups. inflate builds the view tree detached, adds it to the parent
 * only when asked, and passes it to bind. bind finds each child by id and throws as soon as one is
 * missing.
 */
package com.taltelin.mobile.nutritionrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.nutritionrating.R;

/** Binding for layout_nutrition_rating_component: the rating's score badge and its label. */
public final class LayoutNutritionRatingComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nutritionRatingLabel;

  @NonNull
  public final TextView nutritionRatingScore;

  private LayoutNutritionRatingComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nutritionRatingLabel, @NonNull TextView nutritionRatingScore) {
    this.rootView = rootView;
    this.nutritionRatingLabel = nutritionRatingLabel;
    this.nutritionRatingScore = nutritionRatingScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNutritionRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so inflate
    // returns the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_nutrition_rating_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNutritionRatingComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing view,
    // which the error message then names.
    missingId: {
      id = R.id.nutrition_rating_label;
      TextView nutritionRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRatingLabel == null) {
        break missingId;
      }

      id = R.id.nutrition_rating_score;
      TextView nutritionRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRatingScore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNutritionRatingComponentBinding((LinearLayout) rootView,
          nutritionRatingLabel, nutritionRatingScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
