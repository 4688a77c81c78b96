/*
 * Maps the push notification onboarding layout onto typed fields: a LinearLayout root and nine
 * required children, including two buttons and three images. Callers obtain an instance from
 * inflate, which creates the hierarchy and delegates to bind, or from bind directly on an existing
 * root. bind checks each id in declaration order and throws a NullPointerException carrying the
 * resource name of the first absent id. The root is cast to LinearLayout only after every lookup
 * has succeeded.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class PushNotificationOnboardingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field here points at the root itself, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnTurnOnNotifications;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView notificationOnboardingImage;

  @NonNull
  public final ImageView onboardingBackground;

  @NonNull
  public final LinearLayout onboardingHeader;

  private PushNotificationOnboardingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogo, @NonNull Button btnLater,
      @NonNull Button btnTurnOnNotifications, @NonNull TextView description,
      @NonNull FrameLayout frameLayout, @NonNull TextView header,
      @NonNull ImageView notificationOnboardingImage, @NonNull ImageView onboardingBackground,
      @NonNull LinearLayout onboardingHeader) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLater = btnLater;
    this.btnTurnOnNotifications = btnTurnOnNotifications;
    this.description = description;
    this.frameLayout = frameLayout;
    this.header = header;
    this.notificationOnboardingImage = notificationOnboardingImage;
    this.onboardingBackground = onboardingBackground;
    this.onboardingHeader = onboardingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment; the returned root is detached and carries no
   * parent-derived layout params.
   */
  @NonNull
  public static PushNotificationOnboardingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is Nullable but becomes required when attachToParent is true, since addView is called
   * on it. Inflation itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static PushNotificationOnboardingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_notification_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView for app_logo, btn_later, btn_turn_on_notifications,
   * description, frameLayout, header, notification_onboarding_image, onboarding_background and
   * onboarding_header, in that order. Each result is cast to its declared type on assignment. A
   * view that exists under the right id but has another class therefore fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static PushNotificationOnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_turn_on_notifications;
      Button btnTurnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotifications == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.notification_onboarding_image;
      ImageView notificationOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationOnboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_background;
      ImageView onboardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackground == null) {
        break missingId;
      }

      id = R.id.onboarding_header;
      LinearLayout onboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeader == null) {
        break missingId;
      }

      return new PushNotificationOnboardingFragmentBinding((LinearLayout) rootView, appLogo,
          btnLater, btnTurnOnNotifications, description, frameLayout, header,
          notificationOnboardingImage, onboardingBackground, onboardingHeader);
    }
    // The value left in id after the break belongs to the lookup that returned null;
    // getResourceName turns it into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
