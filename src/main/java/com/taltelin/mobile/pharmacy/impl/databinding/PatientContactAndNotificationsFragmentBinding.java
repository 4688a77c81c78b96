/*
 * Binds the contact-and-notifications screen layout, a ConstraintLayout root with a button
 * container, save button, progress bar, content container and two included sections. The included
 * sections are not kept as plain views. bind finds each include's root by id, passes it to
 * PatientContactInfoBinding.bind or PatientPreferencesBinding.bind, and stores the child binding
 * that comes back. Lookups run in a fixed order, and the first missing id at this level throws a
 * NullPointerException naming it. Both inflate overloads end in bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientContactAndNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * Child binding for the contact section; its getRoot returns the view found under
   * R.id.contact_info, and its inputs are reached through it, such as contactInfo.etEmail.
   */
  @NonNull
  public final PatientContactInfoBinding contactInfo;

  @NonNull
  public final LinearLayout contactNotificationsContentContainer;

  /**
   * Child binding built by PatientPreferencesBinding.bind from the view found under
   * R.id.notification_preferences.
   */
  @NonNull
  public final PatientPreferencesBinding notificationPreferences;

  @NonNull
  public final Button notificationSettingsSaveBtn;

  @NonNull
  public final ProgressBar progressBar;

  private PatientContactAndNotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull PatientContactInfoBinding contactInfo,
      @NonNull LinearLayout contactNotificationsContentContainer,
      @NonNull PatientPreferencesBinding notificationPreferences,
      @NonNull Button notificationSettingsSaveBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.contactInfo = contactInfo;
    this.contactNotificationsContentContainer = contactNotificationsContentContainer;
    this.notificationPreferences = notificationPreferences;
    this.notificationSettingsSaveBtn = notificationSettingsSaveBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientContactAndNotificationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientContactAndNotificationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and false keeps the returned view as
    // the new root; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_contact_and_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientContactAndNotificationsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      // Runs right after the include is found. A view missing inside the contact card therefore
      // throws from PatientContactInfoBinding.bind with that inner id before later siblings, such
      // as the save button, are checked.
      PatientContactInfoBinding binding_contactInfo = PatientContactInfoBinding.bind(contactInfo);

      id = R.id.contact_notifications_content_container;
      LinearLayout contactNotificationsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactNotificationsContentContainer == null) {
        break missingId;
      }

      id = R.id.notification_preferences;
      View notificationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreferences == null) {
        break missingId;
      }
      // Runs before the save button and progress bar lookups, so anything
      // PatientPreferencesBinding.bind throws ends this method before those two are checked.
      PatientPreferencesBinding binding_notificationPreferences = PatientPreferencesBinding.bind(notificationPreferences);

      id = R.id.notification_settings__save_btn;
      Button notificationSettingsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsSaveBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PatientContactAndNotificationsFragmentBinding((ConstraintLayout) rootView,
          btnContainer, binding_contactInfo, contactNotificationsContentContainer,
          binding_notificationPreferences, notificationSettingsSaveBtn, progressBar);
    }
    // id holds the outer lookup that broke out, for example R.id.progress_bar when only the
    // progress bar is absent. Views missing inside the contact card never reach here, because
    // PatientContactInfoBinding.bind throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
