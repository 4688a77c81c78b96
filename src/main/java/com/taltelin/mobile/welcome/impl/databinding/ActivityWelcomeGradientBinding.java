/*
 * Binds the views of the activity_welcome_gradient layout to typed fields, including the pager,
 * its indicator, the loading image and logo, the action buttons and an error message. inflate()
 * creates the view tree and sends its root to bind(), which finds twelve required children in a
 * fixed order and throws as soon as one is absent. Once built, the binding is read only through
 * getRoot() and its public fields.
 */
package com.taltelin.mobile.welcome.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.components.ScaledImageView;
import com.taltelin.mobile.welcome.impl.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityWelcomeGradientBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final KdsMessage authenticationErrorMessage;

  @NonNull
  public final Button createAccountButton;

  /**
   * Declared as a plain View, so the layout can use any view type under this ID without a cast
   * failing in bind().
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ScaledImageView loadingImage;

  @NonNull
  public final ImageView loadingLogo;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final LinearLayout rotator;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final FrameLayout storePickerContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from bind(), which has already checked that every argument
   * is present.
   */
  private ActivityWelcomeGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull KdsMessage authenticationErrorMessage,
      @NonNull Button createAccountButton, @NonNull View emptyView,
      @NonNull ScaledImageView loadingImage, @NonNull ImageView loadingLogo,
      @NonNull Button notNowButton, @NonNull CirclePageIndicator pagerIndicator,
      @NonNull LinearLayout rotator, @NonNull Button signInButton,
      @NonNull FrameLayout storePickerContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.authenticationErrorMessage = authenticationErrorMessage;
    this.createAccountButton = createAccountButton;
    this.emptyView = emptyView;
    this.loadingImage = loadingImage;
    this.loadingLogo = loadingLogo;
    this.notNowButton = notNowButton;
    this.pagerIndicator = pagerIndicator;
    this.rotator = rotator;
    this.signInButton = signInButton;
    this.storePickerContainer = storePickerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached; the caller adds it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout
    // parameters, and the explicit addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_welcome_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths run the same lookup, so a layout missing any child fails here instead of
    // later.
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeGradientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view. With
    // twelve lookups in order, a layout lacking only rotator passes eight checks and breaks with
    // id equal to R.id.rotator.
    missingId: {
      id = R.id.action_buttons;
      LinearLayout actionButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.authentication_error_message;
      // The casts to KdsMessage, ScaledImageView and CirclePageIndicator assume the layout
      // declares exactly these custom classes under these IDs; a different class would raise
      // ClassCastException, not the missing-view error.
      KdsMessage authenticationErrorMessage = (KdsMessage) ViewBindings.findChildViewById(rootView, id);
      if (authenticationErrorMessage == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ScaledImageView loadingImage = (ScaledImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_logo;
      ImageView loadingLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      CirclePageIndicator pagerIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rotator;
      LinearLayout rotator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rotator == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.store_picker_container;
      FrameLayout storePickerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storePickerContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivityWelcomeGradientBinding((ConstraintLayout) rootView, actionButtons,
          authenticationErrorMessage, createAccountButton, emptyView, loadingImage, loadingLogo,
          notNowButton, pagerIndicator, rotator, signInButton, storePickerContainer, viewPager);
    }
    // getResourceName returns the qualified package:type/entry name, so the exception text
    // identifies which ID was not found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
