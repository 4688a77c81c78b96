/*
 * Holds typed references to the auto_refill_contact_and_notification_card layout, a CardView with
 * two buttons and three pairs of title and value text views for email, notification preference and
 * phone. inflate creates the card and calls bind. bind finds the eight children by id in a fixed
 * order, throws for the first one that is absent, and otherwise builds the holder.
 * AutoRefillEnrollmentFragmentBinding also calls bind directly on the view it finds under
 * notification_settings. In that case the card is part of a larger tree and is not inflated here.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AutoRefillContactAndNotificationCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; notificationSettingsContainer refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSetupNotification;

  @NonNull
  public final Button btnViewSettings;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactEmailTitle;

  @NonNull
  public final TextView contactNotifyPref;

  @NonNull
  public final TextView contactNotifyPrefTitle;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactPhoneTitle;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot() always return the
   * same CardView.
   */
  @NonNull
  public final CardView notificationSettingsContainer;

  private AutoRefillContactAndNotificationCardBinding(@NonNull CardView rootView,
      @NonNull Button btnSetupNotification, @NonNull Button btnViewSettings,
      @NonNull TextView contactEmail, @NonNull TextView contactEmailTitle,
      @NonNull TextView contactNotifyPref, @NonNull TextView contactNotifyPrefTitle,
      @NonNull TextView contactPhone, @NonNull TextView contactPhoneTitle,
      @NonNull CardView notificationSettingsContainer) {
    this.rootView = rootView;
    this.btnSetupNotification = btnSetupNotification;
    this.btnViewSettings = btnViewSettings;
    this.contactEmail = contactEmail;
    this.contactEmailTitle = contactEmailTitle;
    this.contactNotifyPref = contactNotifyPref;
    this.contactNotifyPrefTitle = contactNotifyPrefTitle;
    this.contactPhone = contactPhone;
    this.contactPhoneTitle = contactPhoneTitle;
    this.notificationSettingsContainer = notificationSettingsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRefillContactAndNotificationCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRefillContactAndNotificationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root that bind casts; the parent, if
    // any, only shapes layout params.
    View root = inflater.inflate(R.layout.auto_refill_contact_and_notification_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillContactAndNotificationCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // The lookups follow field order; the first missing view ends the block with id still holding
    // its id.
    missingId: {
      id = R.id.btn_setup_notification;
      Button btnSetupNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupNotification == null) {
        break missingId;
      }

      id = R.id.btn_view_settings;
      Button btnViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSettings == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_email_title;
      TextView contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = R.id.contact_notify_pref;
      TextView contactNotifyPref = ViewBindings.findChildViewById(rootView, id);
      if (contactNotifyPref == null) {
        break missingId;
      }

      id = R.id.contact_notify_pref_title;
      TextView contactNotifyPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNotifyPrefTitle == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_phone_title;
      TextView contactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTitle == null) {
        break missingId;
      }

      // Because this comes from the root, no id lookup can fail for it; if the root is not a
      // CardView, this cast throws ClassCastException once all eight ids have been found.
      CardView notificationSettingsContainer = (CardView) rootView;

      // The root is cast a second time for the rootView field, so both fields refer to the same
      // object.
      return new AutoRefillContactAndNotificationCardBinding((CardView) rootView,
          btnSetupNotification, btnViewSettings, contactEmail, contactEmailTitle,
          contactNotifyPref, contactNotifyPrefTitle, contactPhone, contactPhoneTitle,
          notificationSettingsContainer);
    }
    // Reports only the first id that failed, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
