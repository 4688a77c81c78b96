/*
 * Gives typed access to the refill pickup pharmacy details screen, a ConstraintLayout holding
 * pharmacy name, two address lines and phone number text, a select-or-change-location control,
 * date and time pickers, two KdsMessage views, a progress bar, a continue button inside a button
 * container, and a NestedScrollView content card. Layouts come in through either inflate overload,
 * which ends in bind, or an existing root is passed to bind directly. bind looks up all thirteen
 * children once and either returns a binding holding each in a public final field or throws,
 * naming the first one that is missing.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsDatePicker;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillPickupPharmacyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, so the layout must declare this id on a TextView or one
   * of its subclasses.
   */
  @NonNull
  public final TextView btnSelectOrChangeLocation;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView contentCard;

  /**
   * Found by the id continueBtn, which is camel case while the other ids in bind use underscores.
   */
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final KdsDatePicker datePicker;

  /**
   * Both KdsMessage fields share a type, so only their ids, lunch_hour_kds_message and
   * promise_time_error, tell them apart.
   */
  @NonNull
  public final KdsMessage lunchHourKdsMessage;

  @NonNull
  public final TextView pharmacyAddressLine;

  @NonNull
  public final TextView pharmacyAddressLine2;

  @NonNull
  public final TextView pharmacyName;

  @NonNull
  public final TextView pharmacyPhoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final KdsMessage promiseTimeError;

  @NonNull
  public final KdsSpinner timePicker;

  /**
   * Private; bind is the only caller and passes every view already checked for null.
   */
  private RefillPickupPharmacyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSelectOrChangeLocation, @NonNull FrameLayout buttonContainer,
      @NonNull NestedScrollView contentCard, @NonNull Button continueBtn,
      @NonNull KdsDatePicker datePicker, @NonNull KdsMessage lunchHourKdsMessage,
      @NonNull TextView pharmacyAddressLine, @NonNull TextView pharmacyAddressLine2,
      @NonNull TextView pharmacyName, @NonNull TextView pharmacyPhoneNumber,
      @NonNull ProgressBar progressBar, @NonNull KdsMessage promiseTimeError,
      @NonNull KdsSpinner timePicker) {
    this.rootView = rootView;
    this.btnSelectOrChangeLocation = btnSelectOrChangeLocation;
    this.buttonContainer = buttonContainer;
    this.contentCard = contentCard;
    this.continueBtn = continueBtn;
    this.datePicker = datePicker;
    this.lunchHourKdsMessage = lunchHourKdsMessage;
    this.pharmacyAddressLine = pharmacyAddressLine;
    this.pharmacyAddressLine2 = pharmacyAddressLine2;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhoneNumber = pharmacyPhoneNumber;
    this.progressBar = progressBar;
    this.promiseTimeError = promiseTimeError;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root is returned
   * detached.
   */
  @NonNull
  public static RefillPickupPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillPickupPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done here instead, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.refill_pickup_pharmacy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to the field's declared type, so a view with the right id but
   * an incompatible class fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static RefillPickupPharmacyDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_select_or_change_location;
      TextView btnSelectOrChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOrChangeLocation == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_card;
      NestedScrollView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.date_picker;
      KdsDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.lunch_hour_kds_message;
      KdsMessage lunchHourKdsMessage = ViewBindings.findChildViewById(rootView, id);
      if (lunchHourKdsMessage == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_line;
      TextView pharmacyAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressLine == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_line2;
      TextView pharmacyAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressLine2 == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_number;
      TextView pharmacyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promise_time_error;
      KdsMessage promiseTimeError = ViewBindings.findChildViewById(rootView, id);
      if (promiseTimeError == null) {
        break missingId;
      }

      id = R.id.time_picker;
      KdsSpinner timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new RefillPickupPharmacyDetailsBinding((ConstraintLayout) rootView,
          btnSelectOrChangeLocation, buttonContainer, contentCard, continueBtn, datePicker,
          lunchHourKdsMessage, pharmacyAddressLine, pharmacyAddressLine2, pharmacyName,
          pharmacyPhoneNumber, progressBar, promiseTimeError, timePicker);
    }
    // id holds the last lookup attempted; if date_picker and time_picker were both absent, the
    // block stops at date_picker and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
