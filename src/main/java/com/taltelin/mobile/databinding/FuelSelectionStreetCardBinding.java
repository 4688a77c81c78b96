/*
 * Binds the fuel-selection street card layout: a CardView root holding a text view, a guideline
 * and a radio button. bind looks the three children up in that order and fails on the first one
 * missing. The street card field is the root itself. inflate only builds the tree and calls bind.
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

public final class FuelSelectionStreetCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fuelRewardMonth;

  @NonNull
  public final Guideline left;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView streetCard;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FuelSelectionStreetCardBinding(@NonNull CardView rootView,
      @NonNull TextView fuelRewardMonth, @NonNull Guideline left, @NonNull RadioButton radioButton,
      @NonNull CardView streetCard) {
    this.rootView = rootView;
    this.fuelRewardMonth = fuelRewardMonth;
    this.left = left;
    this.radioButton = radioButton;
    this.streetCard = streetCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionStreetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionStreetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so layout params come from parent while attaching stays under the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.fuel_selection_street_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionStreetCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // On a break, control skips the return and id still holds the failed lookup's id. For example,
    // it is R.id.radioButton when only that view is absent.
    missingId: {
      id = R.id.fuel_reward_month;
      TextView fuelRewardMonth = ViewBindings.findChildViewById(rootView, id);
      if (fuelRewardMonth == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the child lookups never match the root; a
      // root that is not a CardView throws ClassCastException.
      CardView streetCard = (CardView) rootView;

      return new FuelSelectionStreetCardBinding((CardView) rootView, fuelRewardMonth, left,
          radioButton, streetCard);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
