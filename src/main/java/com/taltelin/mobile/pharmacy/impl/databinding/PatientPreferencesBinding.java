/*
 * Holds typed references to the views of the patient_preferences layout, which is a CardView
 * holding a switch, a spinner and three text views. Both inflate overloads, like a caller with an
 * existing root view, end in bind. bind looks up every child by id and calls the private
 * constructor only after all lookups succeed, so no instance has a null field.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientPreferencesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchCompat emailNotificationSwitch;

  @NonNull
  public final KdsSpinner phoneNotificationSpinner;

  @NonNull
  public final TextView tvEmailNotification;

  @NonNull
  public final TextView tvNotificationPreference;

  @NonNull
  public final TextView tvNotificationSettingsInfo;

  private PatientPreferencesBinding(@NonNull CardView rootView,
      @NonNull SwitchCompat emailNotificationSwitch,
      @NonNull KdsSpinner phoneNotificationSpinner, @NonNull TextView tvEmailNotification,
      @NonNull TextView tvNotificationPreference, @NonNull TextView tvNotificationSettingsInfo) {
    this.rootView = rootView;
    this.emailNotificationSwitch = emailNotificationSwitch;
    this.phoneNotificationSpinner = phoneNotificationSpinner;
    this.tvEmailNotification = tvEmailNotification;
    this.tvNotificationPreference = tvNotificationPreference;
    this.tvNotificationSettingsInfo = tvNotificationSettingsInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, while a
    // non-null parent still supplies matching layout params. Attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientPreferencesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to the first missing view in this order. For example, if the switch is present but
    // the spinner is absent, id is R.id.phone_notification_spinner.
    missingId: {
      id = R.id.email_notification_switch;
      SwitchCompat emailNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.phone_notification_spinner;
      KdsSpinner phoneNotificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotificationSpinner == null) {
        break missingId;
      }

      id = R.id.tv_email_notification;
      TextView tvEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_preference;
      TextView tvNotificationPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPreference == null) {
        break missingId;
      }

      id = R.id.tv_notification_settings_info;
      TextView tvNotificationSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingsInfo == null) {
        break missingId;
      }

      // The layout root must be a CardView; any other root type throws ClassCastException here.
      return new PatientPreferencesBinding((CardView) rootView, emailNotificationSwitch,
          phoneNotificationSpinner, tvEmailNotification, tvNotificationPreference,
          tvNotificationSettingsInfo);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
