/*
 * Binds the account registration activity layout, whose root is a LinearLayout, to typed fields
 * for its fragment container and app bar. inflate creates the view tree and passes it to bind.
 * bind looks up each required child by ID and either builds the binding or throws with the first
 * ID it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityB2cAccountRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountRegistrationContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  private ActivityB2cAccountRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountRegistrationContainer, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.accountRegistrationContainer = accountRegistrationContainer;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2cAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2cAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching happens
    // separately below. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_b2c_account_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2cAccountRegistrationBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that failed, so
    // the error can name it. The container is looked up first, so it is reported before the app
    // bar when both are absent.
    missingId: {
      id = R.id.account_registration_container;
      FrameLayout accountRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of
      // producing the missing-ID message.
      return new ActivityB2cAccountRegistrationBinding((LinearLayout) rootView,
          accountRegistrationContainer, appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
