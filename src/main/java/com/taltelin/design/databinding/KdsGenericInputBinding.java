/*
 * Gives typed access to the views of the kds_generic_input layout, so callers can reach each child
 * without doing their own lookups. Either inflate overload creates the layout and passes its root
 * to bind, which finds every required child by id and hands them all to the private constructor.
 * Binding stops at the first child that cannot be found and throws a NullPointerException that
 * names its resource id. The root must be a ConstraintLayout; getRoot returns it and
 * clGenericInput exposes it too.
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
import com.taltelin.design.components.KdsImpliedButton;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsGenericInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; when attachToParent was not true, the caller must add this view to a
   * hierarchy itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child lookup: bind passes the root view here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final ConstraintLayout clGenericInput;

  @NonNull
  public final TextInputEditText genericInput;

  @NonNull
  public final TextInputLayout genericTextInputLayout;

  @NonNull
  public final ImageView inputActionIcon;

  @NonNull
  public final KdsImpliedButton inputDismissButton;

  @NonNull
  public final KdsMessage messageLabelInput;

  @NonNull
  public final KdsInputTitle titleInput;

  private KdsGenericInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGenericInput, @NonNull TextInputEditText genericInput,
      @NonNull TextInputLayout genericTextInputLayout, @NonNull ImageView inputActionIcon,
      @NonNull KdsImpliedButton inputDismissButton, @NonNull KdsMessage messageLabelInput,
      @NonNull KdsInputTitle titleInput) {
    this.rootView = rootView;
    this.clGenericInput = clGenericInput;
    this.genericInput = genericInput;
    this.genericTextInputLayout = genericTextInputLayout;
    this.inputActionIcon = inputActionIcon;
    this.inputDismissButton = inputDismissButton;
    this.messageLabelInput = messageLabelInput;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsGenericInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsGenericInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's type build layout params for the
    // root, while attaching stays with the check below.
    View root = inflater.inflate(R.layout.kds_generic_input, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsGenericInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child lookup.
      ConstraintLayout clGenericInput = (ConstraintLayout) rootView;

      id = R.id.generic_input;
      TextInputEditText genericInput = rootView.findViewById(id);
      if (genericInput == null) {
        break missingId;
      }

      id = R.id.generic_text_input_layout;
      TextInputLayout genericTextInputLayout = rootView.findViewById(id);
      if (genericTextInputLayout == null) {
        break missingId;
      }

      id = R.id.input_action_icon;
      ImageView inputActionIcon = rootView.findViewById(id);
      if (inputActionIcon == null) {
        break missingId;
      }

      id = R.id.input_dismiss_button;
      KdsImpliedButton inputDismissButton = rootView.findViewById(id);
      if (inputDismissButton == null) {
        break missingId;
      }

      id = R.id.message_label_input;
      KdsMessage messageLabelInput = rootView.findViewById(id);
      if (messageLabelInput == null) {
        break missingId;
      }

      id = R.id.title_input;
      KdsInputTitle titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      return new KdsGenericInputBinding((ConstraintLayout) rootView, clGenericInput, genericInput,
          genericTextInputLayout, inputActionIcon, inputDismissButton, messageLabelInput,
          titleInput);
    }
    // Reached only by a break, so id is the last one tried. For example, if generic_input is found
    // but generic_text_input_layout is not, the second id's full name, in package:type/entry form,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
