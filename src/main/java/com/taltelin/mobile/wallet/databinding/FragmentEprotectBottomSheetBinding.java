/*
 * Holds typed references to the views of the fragment_eprotect_bottom_sheet layout: a close icon,
 * a title, PIN text, and a PIN entry form with a submit button and a loading indicator. inflate()
 * creates the layout and delegates to bind(). bind() looks up each required child by ID and builds
 * the binding only if all are found; otherwise it throws and names the first missing ID. The
 * layout root is a CoordinatorLayout that also serves as the eprotectBottomSheet field.
 */
package com.taltelin.mobile.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.mobile.wallet.R;

public final class FragmentEprotectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the root view itself and not a child found by ID, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout eprotectBottomSheet;

  @NonNull
  public final ImageView eprotectBottomSheetCloseIcon;

  @NonNull
  public final TextView eprotectBottomSheetPin;

  @NonNull
  public final TextView eprotectBottomSheetTitle;

  @NonNull
  public final ProgressBar eprotectButtonLoadingIndicator;

  @NonNull
  public final ConstraintLayout eprotectPinEntryContainer;

  @NonNull
  public final TextInputLayout eprotectPinEntryLayout;

  @NonNull
  public final Button eprotectPinEntrySubmit;

  @NonNull
  public final EditText eprotectPinEntryTextArea;

  private FragmentEprotectBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout eprotectBottomSheet,
      @NonNull ImageView eprotectBottomSheetCloseIcon, @NonNull TextView eprotectBottomSheetPin,
      @NonNull TextView eprotectBottomSheetTitle,
      @NonNull ProgressBar eprotectButtonLoadingIndicator,
      @NonNull ConstraintLayout eprotectPinEntryContainer,
      @NonNull TextInputLayout eprotectPinEntryLayout, @NonNull Button eprotectPinEntrySubmit,
      @NonNull EditText eprotectPinEntryTextArea) {
    this.rootView = rootView;
    this.eprotectBottomSheet = eprotectBottomSheet;
    this.eprotectBottomSheetCloseIcon = eprotectBottomSheetCloseIcon;
    this.eprotectBottomSheetPin = eprotectBottomSheetPin;
    this.eprotectBottomSheetTitle = eprotectBottomSheetTitle;
    this.eprotectButtonLoadingIndicator = eprotectButtonLoadingIndicator;
    this.eprotectPinEntryContainer = eprotectPinEntryContainer;
    this.eprotectPinEntryLayout = eprotectPinEntryLayout;
    this.eprotectPinEntrySubmit = eprotectPinEntrySubmit;
    this.eprotectPinEntryTextArea = eprotectPinEntryTextArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEprotectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEprotectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it to build the root's layout params
    // without attaching. Attaching happens below, so bind() always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_eprotect_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEprotectBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a failed lookup it names the missing view
    // in the error.
    int id;
    missingId: {
      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      CoordinatorLayout eprotectBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.eprotect_bottom_sheet_close_icon;
      // findChildViewById searches the descendants of rootView; null means no descendant has this
      // ID.
      ImageView eprotectBottomSheetCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (eprotectBottomSheetCloseIcon == null) {
        // Breaking out skips the constructor and falls through to the error below, with id still
        // set to this view.
        break missingId;
      }

      id = R.id.eprotect_bottom_sheet_pin;
      TextView eprotectBottomSheetPin = ViewBindings.findChildViewById(rootView, id);
      if (eprotectBottomSheetPin == null) {
        break missingId;
      }

      id = R.id.eprotect_bottom_sheet_title;
      TextView eprotectBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (eprotectBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.eprotect_button_loading_indicator;
      ProgressBar eprotectButtonLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eprotectButtonLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.eprotect_pin_entry_container;
      ConstraintLayout eprotectPinEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (eprotectPinEntryContainer == null) {
        break missingId;
      }

      id = R.id.eprotect_pin_entry_layout;
      TextInputLayout eprotectPinEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (eprotectPinEntryLayout == null) {
        break missingId;
      }

      id = R.id.eprotect_pin_entry_submit;
      Button eprotectPinEntrySubmit = ViewBindings.findChildViewById(rootView, id);
      if (eprotectPinEntrySubmit == null) {
        break missingId;
      }

      id = R.id.eprotect_pin_entry_text_area;
      EditText eprotectPinEntryTextArea = ViewBindings.findChildViewById(rootView, id);
      if (eprotectPinEntryTextArea == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is non-null.
      return new FragmentEprotectBottomSheetBinding((CoordinatorLayout) rootView,
          eprotectBottomSheet, eprotectBottomSheetCloseIcon, eprotectBottomSheetPin,
          eprotectBottomSheetTitle, eprotectButtonLoadingIndicator, eprotectPinEntryContainer,
          eprotectPinEntryLayout, eprotectPinEntrySubmit, eprotectPinEntryTextArea);
    }
    // Example: if the close icon is found but the PIN text is not, id is
    // R.id.eprotect_bottom_sheet_pin and the message ends with that ID's full resource name in
    // package:id/eprotect_bottom_sheet_pin form. Lookups run in a fixed order, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
