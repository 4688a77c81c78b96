/*
 * Turns the layout R.layout.layout_gift_card_v2 into an object holding its CardView root and five
 * child views. inflate creates the view tree and passes its root to bind, and bind can also be
 * called alone on a root inflated elsewhere. bind looks the children up by ID in a fixed order. It
 * returns a binding only when all of them are found, and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class LayoutGiftCardV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final TextView fuelPointAns;

  @NonNull
  public final TextView fuelPointQuestion;

  @NonNull
  public final TextView title;

  private LayoutGiftCardV2Binding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ConstraintLayout drawerLayout, @NonNull TextView fuelPointAns,
      @NonNull TextView fuelPointQuestion, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.drawerLayout = drawerLayout;
    this.fuelPointAns = fuelPointAns;
    this.fuelPointQuestion = fuelPointQuestion;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView so that bind gets
    // the inflated root, because LayoutInflater returns the parent instead when it attaches. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_gift_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftCardV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent view. For example, it holds R.id.fuel_point_ans when description and drawer_layout
    // were found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      ConstraintLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fuel_point_ans;
      TextView fuelPointAns = ViewBindings.findChildViewById(rootView, id);
      if (fuelPointAns == null) {
        break missingId;
      }

      id = R.id.fuel_point_question;
      TextView fuelPointQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fuelPointQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here rather than the missing-view
      // exception.
      return new LayoutGiftCardV2Binding((CardView) rootView, description, drawerLayout,
          fuelPointAns, fuelPointQuestion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
