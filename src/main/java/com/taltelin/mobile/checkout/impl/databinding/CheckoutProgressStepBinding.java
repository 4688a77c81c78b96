/*
 * Binds R.layout.checkout_progress_step, whose ConstraintLayout root doubles as
 * checkoutProgressStep, to its description TextView and its icon ImageView. inflate creates the
 * tree and passes its root to bind. bind casts the root, looks up the two children and throws a
 * NullPointerException naming whichever of them is missing first.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutProgressStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout checkoutProgressStep;

  @NonNull
  public final TextView checkoutStepDescription;

  @NonNull
  public final ImageView checkoutStepIcon;

  private CheckoutProgressStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkoutProgressStep, @NonNull TextView checkoutStepDescription,
      @NonNull ImageView checkoutStepIcon) {
    this.rootView = rootView;
    this.checkoutProgressStep = checkoutProgressStep;
    this.checkoutStepDescription = checkoutStepDescription;
    this.checkoutStepIcon = checkoutStepIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind needs; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.checkout_progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProgressStepBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot trigger the missing-id path; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout checkoutProgressStep = (ConstraintLayout) rootView;

      id = R.id.checkout_step_description;
      TextView checkoutStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepDescription == null) {
        break missingId;
      }

      id = R.id.checkout_step_icon;
      ImageView checkoutStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepIcon == null) {
        break missingId;
      }

      return new CheckoutProgressStepBinding((ConstraintLayout) rootView, checkoutProgressStep,
          checkoutStepDescription, checkoutStepIcon);
    }
    // Example: if checkout_step_description is found but checkout_step_icon is not, id is
    // R.id.checkout_step_icon and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
