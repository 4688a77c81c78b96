/*
 * Gives typed access to the 24 child views of the rx_delivery_date_selector_fragment layout and
 * its ConstraintLayout root, so callers use fields instead of repeated ID lookups. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up every
 * child by ID in a fixed order and creates an instance only once all of them are found. Otherwise
 * it throws, naming the first missing ID, so no field is ever left null.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Every field is final and set once in the constructor, and only bind calls that constructor.
 * Holders of an instance can therefore use any field without a null check.
 */
public final class RxDeliveryDateSelectorFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts whatever view it is given to this type, so a layout
   * with a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDistanceDisclaimer;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ImageView addressLogo;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView availableDaysLabel;

  @NonNull
  public final View blueBackground;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView chooseDayLabel;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView deliveryFeeLabel;

  @NonNull
  public final ImageView deliveryFeeLogo;

  @NonNull
  public final TextView deliveryFeeValue;

  @NonNull
  public final TextView deliveryWindowLabel;

  @NonNull
  public final ImageView deliveryWindowLogo;

  @NonNull
  public final TextView deliveryWindowValue;

  /**
   * Like signatureRequiredMessage, this is a KdsMessage bound the same way as the platform
   * widgets. The layout must give it that class under this ID, or the assignment in bind fails.
   */
  @NonNull
  public final KdsMessage emptyTimeSlotStateMessage;

  /**
   * A Guideline draws nothing, but it is still a required lookup in bind. Removing it from the
   * layout makes every bind call throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KdsMessage signatureRequiredMessage;

  @NonNull
  public final TextView stepsCounter;

  @NonNull
  public final View stepsDivider;

  /**
   * Private, so bind's checks are the only way to build an instance. It stores the arguments as
   * they are and does no validation of its own.
   */
  private RxDeliveryDateSelectorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDistanceDisclaimer, @NonNull View addressDivider,
      @NonNull TextView addressLabel, @NonNull ImageView addressLogo,
      @NonNull TextView addressValue, @NonNull TextView availableDaysLabel,
      @NonNull View blueBackground, @NonNull FrameLayout buttonContainer,
      @NonNull TextView chooseDayLabel, @NonNull NestedScrollView content,
      @NonNull Button continueButton, @NonNull TextView deliveryFeeLabel,
      @NonNull ImageView deliveryFeeLogo, @NonNull TextView deliveryFeeValue,
      @NonNull TextView deliveryWindowLabel, @NonNull ImageView deliveryWindowLogo,
      @NonNull TextView deliveryWindowValue, @NonNull KdsMessage emptyTimeSlotStateMessage,
      @NonNull Guideline guideLine, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull KdsMessage signatureRequiredMessage,
      @NonNull TextView stepsCounter, @NonNull View stepsDivider) {
    this.rootView = rootView;
    this.addressDistanceDisclaimer = addressDistanceDisclaimer;
    this.addressDivider = addressDivider;
    this.addressLabel = addressLabel;
    this.addressLogo = addressLogo;
    this.addressValue = addressValue;
    this.availableDaysLabel = availableDaysLabel;
    this.blueBackground = blueBackground;
    this.buttonContainer = buttonContainer;
    this.chooseDayLabel = chooseDayLabel;
    this.content = content;
    this.continueButton = continueButton;
    this.deliveryFeeLabel = deliveryFeeLabel;
    this.deliveryFeeLogo = deliveryFeeLogo;
    this.deliveryFeeValue = deliveryFeeValue;
    this.deliveryWindowLabel = deliveryWindowLabel;
    this.deliveryWindowLogo = deliveryWindowLogo;
    this.deliveryWindowValue = deliveryWindowValue;
    this.emptyTimeSlotStateMessage = emptyTimeSlotStateMessage;
    this.guideLine = guideLine;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.signatureRequiredMessage = signatureRequiredMessage;
    this.stepsCounter = stepsCounter;
    this.stepsDivider = stepsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind. Fragment code can hand this back as its view.
    return rootView;
  }

  @NonNull
  public static RxDeliveryDateSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. Under LayoutInflater's usual rules, the root's layout_
    // attributes are then not turned into LayoutParams, because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryDateSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. LayoutInflater then returns the layout's own
    // root rather than the parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.rx_delivery_date_selector_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Calling this with attachToParent true and a
      // null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Any missing child is reported by bind only after the view may already have been added to
    // parent above.
    return bind(root);
  }

  @NonNull
  public static RxDeliveryDateSelectorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return at its end.
    // Control falls through to the error path with id still holding the ID that failed. Lookups
    // run in the fields' declaration order, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.address_distance_disclaimer;
      // The result's type comes from the local variable through the generic return. If a view of
      // another class sits under this ID, the assignment throws a ClassCastException rather than
      // returning null.
      TextView addressDistanceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addressDistanceDisclaimer == null) {
        break missingId;
      }

      id = R.id.address_divider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_logo;
      ImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      // Example: if address_value is absent, id equals R.id.address_value when this break runs.
      // None of the 19 later lookups run, and the message names that ID's resource.
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.available_days_label;
      TextView availableDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableDaysLabel == null) {
        break missingId;
      }

      id = R.id.blue_background;
      View blueBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueBackground == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.choose_day_label;
      TextView chooseDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayLabel == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.delivery_fee_label;
      TextView deliveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLabel == null) {
        break missingId;
      }

      id = R.id.delivery_fee_logo;
      ImageView deliveryFeeLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLogo == null) {
        break missingId;
      }

      id = R.id.delivery_fee_value;
      TextView deliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.delivery_window_label;
      TextView deliveryWindowLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowLabel == null) {
        break missingId;
      }

      id = R.id.delivery_window_logo;
      ImageView deliveryWindowLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowLogo == null) {
        break missingId;
      }

      id = R.id.delivery_window_value;
      TextView deliveryWindowValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowValue == null) {
        break missingId;
      }

      id = R.id.empty_time_slot_state_message;
      KdsMessage emptyTimeSlotStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyTimeSlotStateMessage == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A RecyclerView found here is bound with no adapter or layout manager set. Both are left to
      // the caller.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signature_required_message;
      KdsMessage signatureRequiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredMessage == null) {
        break missingId;
      }

      id = R.id.steps_counter;
      TextView stepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepsCounter == null) {
        break missingId;
      }

      // Last of the 24 lookups. Reaching the return below means every child was found.
      id = R.id.steps_divider;
      View stepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepsDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. The lookups only checked
      // the children, not the root itself.
      return new RxDeliveryDateSelectorFragmentBinding((ConstraintLayout) rootView,
          addressDistanceDisclaimer, addressDivider, addressLabel, addressLogo, addressValue,
          availableDaysLabel, blueBackground, buttonContainer, chooseDayLabel, content,
          continueButton, deliveryFeeLabel, deliveryFeeLogo, deliveryFeeValue, deliveryWindowLabel,
          deliveryWindowLogo, deliveryWindowValue, emptyTimeSlotStateMessage, guideLine,
          progressBar, recyclerView, signatureRequiredMessage, stepsCounter, stepsDivider);
    }
    // getResourceName returns the full package:type/entry form, such as a string ending in
    // id/address_value. This gives a readable name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the caller fails at bind time
    // rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
