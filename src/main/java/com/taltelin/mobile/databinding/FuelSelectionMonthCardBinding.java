/*
 * Binds the views of the fuel-selection month card layout, whose root is a CardView, to typed
 * fields. bind checks two text views, two guidelines and a radio button by id, in that order, and
 * stops at the first one missing. The card itself is not looked up but taken from the root. Both
 * inflate methods only produce the view tree and defer to bind, so every instance goes through the
 * same checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class FuelSelectionMonthCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fuelRewardMonth;

  @NonNull
  public final TextView fuelRewardPointsExpiration;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline middle;

  /**
   * The same object as rootView, so both fields point at the root card.
   */
  @NonNull
  public final CardView monthCard;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private FuelSelectionMonthCardBinding(@NonNull CardView rootView,
      @NonNull TextView fuelRewardMonth, @NonNull TextView fuelRewardPointsExpiration,
      @NonNull Guideline left, @NonNull Guideline middle, @NonNull CardView monthCard,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.fuelRewardMonth = fuelRewardMonth;
    this.fuelRewardPointsExpiration = fuelRewardPointsExpiration;
    this.left = left;
    this.middle = middle;
    this.monthCard = monthCard;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // params, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.fuel_selection_month_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionMonthCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break jumps to the error code with id left at the failing lookup. For example, it holds
    // R.id.left when both text views exist but that guideline does not.
    missingId: {
      id = R.id.fuel_reward_month;
      TextView fuelRewardMonth = ViewBindings.findChildViewById(rootView, id);
      if (fuelRewardMonth == null) {
        break missingId;
      }

      id = R.id.fuel_reward_points_expiration;
      TextView fuelRewardPointsExpiration = ViewBindings.findChildViewById(rootView, id);
      if (fuelRewardPointsExpiration == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches below the root and never
      // matches the root itself. A root that is not a CardView throws ClassCastException here,
      // before the radio button is checked.
      CardView monthCard = (CardView) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and monthCard hold one object.
      return new FuelSelectionMonthCardBinding((CardView) rootView, fuelRewardMonth,
          fuelRewardPointsExpiration, left, middle, monthCard, radioButton);
    }
    // id names the first missing view, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
