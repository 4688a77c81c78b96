/*
 * Wraps the views of the activity_sunset_capture layout: inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and hands it to bind, which looks up five child
 * views by id and stores them alongside the root ConstraintLayout. A binding is returned only when
 * every lookup succeeded, so each public view field is set once, in the private constructor, and
 * never changes.
 */
package com.taltelin.mobile.sunset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.sunset.R;

public final class ActivitySunsetCaptureBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage sunsetErrorMessage;

  @NonNull
  public final ImageView sunsetImage;

  @NonNull
  public final TextView sunsetUpdateBody;

  @NonNull
  public final Button sunsetUpdateButton;

  @NonNull
  public final TextView sunsetUpdateHeader;

  private ActivitySunsetCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage sunsetErrorMessage, @NonNull ImageView sunsetImage,
      @NonNull TextView sunsetUpdateBody, @NonNull Button sunsetUpdateButton,
      @NonNull TextView sunsetUpdateHeader) {
    this.rootView = rootView;
    this.sunsetErrorMessage = sunsetErrorMessage;
    this.sunsetImage = sunsetImage;
    this.sunsetUpdateBody = sunsetUpdateBody;
    this.sunsetUpdateButton = sunsetUpdateButton;
    this.sunsetUpdateHeader = sunsetUpdateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunsetCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunsetCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // attaching, when asked for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.activity_sunset_capture, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunsetCaptureBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id first, and a null result breaks out of this labeled block, so the code
    // after it reports the first missing view in lookup order; for example, a missing sunset_image
    // is reported even if sunset_update_button is missing too.
    missingId: {
      id = R.id.sunset_error_message;
      KdsMessage sunsetErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (sunsetErrorMessage == null) {
        break missingId;
      }

      id = R.id.sunset_image;
      ImageView sunsetImage = ViewBindings.findChildViewById(rootView, id);
      if (sunsetImage == null) {
        break missingId;
      }

      id = R.id.sunset_update_body;
      TextView sunsetUpdateBody = ViewBindings.findChildViewById(rootView, id);
      if (sunsetUpdateBody == null) {
        break missingId;
      }

      id = R.id.sunset_update_button;
      Button sunsetUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (sunsetUpdateButton == null) {
        break missingId;
      }

      id = R.id.sunset_update_header;
      TextView sunsetUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (sunsetUpdateHeader == null) {
        break missingId;
      }

      return new ActivitySunsetCaptureBinding((ConstraintLayout) rootView, sunsetErrorMessage,
          sunsetImage, sunsetUpdateBody, sunsetUpdateButton, sunsetUpdateHeader);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
