/*
 * Holds typed references to auto_refill_enrollment_fragment, whose ConstraintLayout root contains
 * the enroll button, its container, a terms checkbox and text, a content container, a progress bar
 * and two nested cards. inflate creates the tree and calls bind. bind looks up each child by id.
 * For the enroll and notification_settings ids it hands the found view to
 * EnrollAutoRefillCardBinding.bind or AutoRefillContactAndNotificationCardBinding.bind, and it
 * keeps those nested holders instead of raw views. Any failed lookup, here or in a nested bind,
 * stops construction.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AutoRefillEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnroll;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CheckBox checkboxAutoRefillTerms;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A nested holder built from the view with id enroll; its own fields give access to that card's
   * children.
   */
  @NonNull
  public final EnrollAutoRefillCardBinding enroll;

  /**
   * A nested holder whose root is the view with id notification_settings. Its bind needs that view
   * to be a CardView containing the card's eight child ids.
   */
  @NonNull
  public final AutoRefillContactAndNotificationCardBinding notificationSettings;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAutoRefillTermsConditions;

  private AutoRefillEnrollmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnroll, @NonNull FrameLayout buttonContainer,
      @NonNull CheckBox checkboxAutoRefillTerms, @NonNull ConstraintLayout contentContainer,
      @NonNull EnrollAutoRefillCardBinding enroll,
      @NonNull AutoRefillContactAndNotificationCardBinding notificationSettings,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAutoRefillTermsConditions) {
    this.rootView = rootView;
    this.btnEnroll = btnEnroll;
    this.buttonContainer = buttonContainer;
    this.checkboxAutoRefillTerms = checkboxAutoRefillTerms;
    this.contentContainer = contentContainer;
    this.enroll = enroll;
    this.notificationSettings = notificationSettings;
    this.progressBar = progressBar;
    this.tvAutoRefillTermsConditions = tvAutoRefillTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRefillEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the fragment layout without a parent; a caller attaching it elsewhere must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRefillEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root that bind casts; the
    // parent is only used to make layout params.
    View root = inflater.inflate(R.layout.auto_refill_enrollment_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // Lookups run in field order. The first missing direct child breaks out with id set to that
    // view's id, so the error names it.
    missingId: {
      id = R.id.btnEnroll;
      Button btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_auto_refill_terms;
      CheckBox checkboxAutoRefillTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoRefillTerms == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.enroll;
      // The view is looked up as a plain View because the nested binding, not this class, checks
      // its type and its children.
      View enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception from it stops this method
      // before progress_bar and the terms text are checked.
      EnrollAutoRefillCardBinding binding_enroll = EnrollAutoRefillCardBinding.bind(enroll);

      id = R.id.notification_settings;
      View notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }
      // An exception from this nested bind names the missing id inside the card, not
      // notification_settings, because it is thrown by the nested bind, not after this block.
      AutoRefillContactAndNotificationCardBinding binding_notificationSettings = AutoRefillContactAndNotificationCardBinding.bind(notificationSettings);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_refill_terms_conditions;
      TextView tvAutoRefillTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRefillTermsConditions == null) {
        break missingId;
      }

      // Runs only when all eight direct lookups and both nested binds have succeeded; the root
      // must be a ConstraintLayout or the cast throws ClassCastException.
      return new AutoRefillEnrollmentFragmentBinding((ConstraintLayout) rootView, btnEnroll,
          buttonContainer, checkboxAutoRefillTerms, contentContainer, binding_enroll,
          binding_notificationSettings, progressBar, tvAutoRefillTermsConditions);
    }
    // Only the direct lookups reach this point; the resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
