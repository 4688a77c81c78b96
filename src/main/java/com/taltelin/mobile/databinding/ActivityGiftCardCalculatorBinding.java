/*
 * Binds the gift card calculator activity layout to typed fields, and also exposes its
 * ConstraintLayout root as drawerLayout. inflate creates the view tree and calls bind. bind needs
 * only one lookup, for the FrameLayout container, and throws naming that ID if the container is
 * absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class ActivityGiftCardCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerGiftCardCalculator;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  private ActivityGiftCardCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerGiftCardCalculator,
      @NonNull ConstraintLayout drawerLayout) {
    this.rootView = rootView;
    this.containerGiftCardCalculator = containerGiftCardCalculator;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_card_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCalculatorBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.container_gift_card_calculator;
      FrameLayout containerGiftCardCalculator = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftCardCalculator == null) {
        break missingId;
      }

      // The root itself fills this role, so no lookup or null check is needed. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the binding is built.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      return new ActivityGiftCardCalculatorBinding((ConstraintLayout) rootView,
          containerGiftCardCalculator, drawerLayout);
    }
    // This line is reached only when the container lookup broke out, so id always holds the
    // container's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
