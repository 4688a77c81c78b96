/*
 * Binds the gift card info layout, whose CardView root holds a description, a title, a question
 * and answer pair, and a nested ConstraintLayout. Unlike ItemGiftCardBinding, drawerLayout here is
 * a child found by id, not the root. bind looks the five children up in order and throws on the
 * first one missing. inflate only builds the tree and calls bind.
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

public final class LayoutGiftCardInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  /**
   * A child found by R.id.drawer_layout, distinct from rootView, which is the card.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final TextView fuelPointAns;

  @NonNull
  public final TextView fuelPointQuestion;

  @NonNull
  public final TextView title;

  /**
   * Private, reached only from bind after all five lookups succeed.
   */
  private LayoutGiftCardInfoBinding(@NonNull CardView rootView, @NonNull TextView description,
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
  public static LayoutGiftCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent, if any, only shapes the layout params; the flag decides
    // whether to attach.
    View root = inflater.inflate(R.layout.layout_gift_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out skips the return, with id at the failed lookup. For example, with description
    // present but drawer_layout absent, the message names drawer_layout and the last three lookups
    // never run.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // The lookup searches below the root, so this must be a descendant; the root card itself
      // would not match even if it had this id.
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

      // The root must be a CardView, or this cast throws ClassCastException even after all the
      // lookups have passed.
      return new LayoutGiftCardInfoBinding((CardView) rootView, description, drawerLayout,
          fuelPointAns, fuelPointQuestion, title);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
