/*
 * Binds the rating row layout, with five single-rating views and two text labels, to typed fields.
 * Callers use the inflate overloads or call bind on an inflated view. bind fetches each child by
 * id in order and throws on the first one that is absent. The layout root is stored twice:
 * privately for getRoot, and as the public rootView field.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsRatingSingle;

public final class KdsRatingGroupBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public field named rootView.
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final KdsRatingSingle rate1;

  @NonNull
  public final KdsRatingSingle rate2;

  @NonNull
  public final KdsRatingSingle rate3;

  @NonNull
  public final KdsRatingSingle rate4;

  @NonNull
  public final KdsRatingSingle rate5;

  /**
   * bind fills this from the cast root view, not from an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumberOfReviews;

  @NonNull
  public final TextView tvRateDescribe;

  private KdsRatingGroupBinding(@NonNull ConstraintLayout rootView_, @NonNull KdsRatingSingle rate1,
      @NonNull KdsRatingSingle rate2, @NonNull KdsRatingSingle rate3,
      @NonNull KdsRatingSingle rate4, @NonNull KdsRatingSingle rate5,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvNumberOfReviews,
      @NonNull TextView tvRateDescribe) {
    this.rootView_ = rootView_;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.rootView = rootView;
    this.tvNumberOfReviews = tvNumberOfReviews;
    this.tvRateDescribe = tvRateDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KdsRatingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsRatingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kds_rating_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsRatingGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.rate1;
      // findViewById is generic, so if the id matches a view that is not a KdsRatingSingle, this
      // assignment throws ClassCastException instead of reporting a missing view.
      KdsRatingSingle rate1 = rootView.findViewById(id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      KdsRatingSingle rate2 = rootView.findViewById(id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      KdsRatingSingle rate3 = rootView.findViewById(id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      KdsRatingSingle rate4 = rootView.findViewById(id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      KdsRatingSingle rate5 = rootView.findViewById(id);
      if (rate5 == null) {
        break missingId;
      }

      // This cast comes after the five rating lookups and needs no id, so id keeps the value
      // R.id.rate5 until tv_number_of_reviews is looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_number_of_reviews;
      TextView tvNumberOfReviews = rootView.findViewById(id);
      if (tvNumberOfReviews == null) {
        break missingId;
      }

      id = R.id.tv_rate_describe;
      TextView tvRateDescribe = rootView.findViewById(id);
      if (tvRateDescribe == null) {
        break missingId;
      }

      // The first argument becomes the private root and rootView_ becomes the public rootView
      // field, so both fields point to the same view.
      return new KdsRatingGroupBinding((ConstraintLayout) rootView, rate1, rate2, rate3, rate4,
          rate5, rootView_, tvNumberOfReviews, tvRateDescribe);
    }
    // Only a break from the block reaches this line, so id names the first absent view, in the
    // order rate1 through rate5 and then the two text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
