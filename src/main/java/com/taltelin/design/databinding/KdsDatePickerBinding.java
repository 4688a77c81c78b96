/*
 * Wraps the kds_date_picker layout, exposing its title, message, text field, icon and text input
 * container as typed fields, plus the root under a second name. Callers can inflate through either
 * overload, which hands the new tree to bind, or call bind on a tree they already have. bind looks
 * up five IDs in a fixed order and throws a NullPointerException naming the first one that cannot
 * be found. The root needs no lookup and is only cast.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsInputTitle datePickerHeaderDefault;

  @NonNull
  public final KdsMessage datePickerMessageLabel;

  @NonNull
  public final TextInputEditText kdsDatePickerEditText;

  @NonNull
  public final ImageView kdsDatePickerIcon;

  /**
   * Holds the same ConstraintLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout kdsDatePickerLayout;

  @NonNull
  public final TextInputLayout kdsDatePickerTextInputLayout;

  private KdsDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsInputTitle datePickerHeaderDefault,
      @NonNull KdsMessage datePickerMessageLabel,
      @NonNull TextInputEditText kdsDatePickerEditText, @NonNull ImageView kdsDatePickerIcon,
      @NonNull ConstraintLayout kdsDatePickerLayout,
      @NonNull TextInputLayout kdsDatePickerTextInputLayout) {
    this.rootView = rootView;
    this.datePickerHeaderDefault = datePickerHeaderDefault;
    this.datePickerMessageLabel = datePickerMessageLabel;
    this.kdsDatePickerEditText = kdsDatePickerEditText;
    this.kdsDatePickerIcon = kdsDatePickerIcon;
    this.kdsDatePickerLayout = kdsDatePickerLayout;
    this.kdsDatePickerTextInputLayout = kdsDatePickerTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that container while leaving the add to the step below. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kds_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: header, message, edit text, icon, then text input layout. For
    // example, if only the icon is absent, the first three succeed, id is left at
    // kds_date_picker_icon, and the text input layout is never searched.
    missingId: {
      id = R.id.date_picker_header_default;
      KdsInputTitle datePickerHeaderDefault = rootView.findViewById(id);
      if (datePickerHeaderDefault == null) {
        break missingId;
      }

      id = R.id.date_picker_message_label;
      KdsMessage datePickerMessageLabel = rootView.findViewById(id);
      if (datePickerMessageLabel == null) {
        break missingId;
      }

      id = R.id.kds_date_picker_edit_text;
      TextInputEditText kdsDatePickerEditText = rootView.findViewById(id);
      if (kdsDatePickerEditText == null) {
        break missingId;
      }

      id = R.id.kds_date_picker_icon;
      ImageView kdsDatePickerIcon = rootView.findViewById(id);
      if (kdsDatePickerIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens after the
      // first four views are found but before the last one is checked.
      ConstraintLayout kdsDatePickerLayout = (ConstraintLayout) rootView;

      id = R.id.kds_date_picker_text_input_layout;
      TextInputLayout kdsDatePickerTextInputLayout = rootView.findViewById(id);
      if (kdsDatePickerTextInputLayout == null) {
        break missingId;
      }

      return new KdsDatePickerBinding((ConstraintLayout) rootView, datePickerHeaderDefault,
          datePickerMessageLabel, kdsDatePickerEditText, kdsDatePickerIcon, kdsDatePickerLayout,
          kdsDatePickerTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
