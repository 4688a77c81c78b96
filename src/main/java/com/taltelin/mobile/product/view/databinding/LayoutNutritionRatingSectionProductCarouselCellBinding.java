/*
 * View binding for a product carousel cell section with a ConstraintLayout root that holds an
 * included nutrition rating component and a divider. bind looks up the included view first and
 * wraps it in LayoutNutritionRatingComponentBinding, then looks up the divider and builds the
 * binding. A missing id ends in a NullPointerException that names it.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.nutritionrating.databinding.LayoutNutritionRatingComponentBinding;
import com.taltelin.mobile.product.view.R;

public final class LayoutNutritionRatingSectionProductCarouselCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNutritionRatingComponentBinding nutritionRatingComponent;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View nutritionRatingDivider;

  private LayoutNutritionRatingSectionProductCarouselCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNutritionRatingComponentBinding nutritionRatingComponent,
      @NonNull View nutritionRatingDivider) {
    this.rootView = rootView;
    this.nutritionRatingComponent = nutritionRatingComponent;
    this.nutritionRatingDivider = nutritionRatingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNutritionRatingSectionProductCarouselCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNutritionRatingSectionProductCarouselCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; with attachToParent true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_nutrition_rating_section_product_carousel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNutritionRatingSectionProductCarouselCellBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nutrition_rating_component;
      View nutritionRatingComponent = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRatingComponent == null) {
        break missingId;
      }
      // The nested bind runs before the divider lookup, so any failure it raises for the included
      // layout is thrown before the divider is checked.
      LayoutNutritionRatingComponentBinding binding_nutritionRatingComponent = LayoutNutritionRatingComponentBinding.bind(nutritionRatingComponent);

      id = R.id.nutrition_rating_divider;
      View nutritionRatingDivider = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRatingDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutNutritionRatingSectionProductCarouselCellBinding((ConstraintLayout) rootView,
          binding_nutritionRatingComponent, nutritionRatingDivider);
    }
    // If the component is absent, id is still nutrition_rating_component and the divider is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
