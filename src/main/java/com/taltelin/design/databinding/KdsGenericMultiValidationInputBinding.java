/*
 * Gives typed access to the views of the kds_generic_multi_validation_input layout, a text field
 * with a RecyclerView beside it. Either inflate overload creates the layout and forwards its root
 * to bind, which looks up six children by id in a fixed order and builds the holder through the
 * private constructor. The first missing child aborts binding with a NullPointerException naming
 * that id, so a partly filled holder is never returned. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as clGenericInputMulti.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.R;
import com.taltelin.design.components.KdsImpliedButton;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsGenericMultiValidationInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child; bind passes the same view for this field and for rootView.
   */
  @NonNull
  public final ConstraintLayout clGenericInputMulti;

  @NonNull
  public final TextInputEditText genericFormFieldMultiError;

  @NonNull
  public final TextInputLayout genericTextInputLayoutMultiError;

  @NonNull
  public final ImageView inputActionIconMulti;

  /**
   * Looked up with the same input_dismiss_button id that the single-field input layout uses, so
   * both layouts share that id name.
   */
  @NonNull
  public final KdsImpliedButton inputDismissButton;

  @NonNull
  public final RecyclerView rvMultiError;

  @NonNull
  public final KdsInputTitle titleFormFieldMultiError;

  private KdsGenericMultiValidationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGenericInputMulti,
      @NonNull TextInputEditText genericFormFieldMultiError,
      @NonNull TextInputLayout genericTextInputLayoutMultiError,
      @NonNull ImageView inputActionIconMulti, @NonNull KdsImpliedButton inputDismissButton,
      @NonNull RecyclerView rvMultiError, @NonNull KdsInputTitle titleFormFieldMultiError) {
    this.rootView = rootView;
    this.clGenericInputMulti = clGenericInputMulti;
    this.genericFormFieldMultiError = genericFormFieldMultiError;
    this.genericTextInputLayoutMultiError = genericTextInputLayoutMultiError;
    this.inputActionIconMulti = inputActionIconMulti;
    this.inputDismissButton = inputDismissButton;
    this.rvMultiError = rvMultiError;
    this.titleFormFieldMultiError = titleFormFieldMultiError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsGenericMultiValidationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsGenericMultiValidationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater; attaching happens only in the
    // branch below, and only once.
    View root = inflater.inflate(R.layout.kds_generic_multi_validation_input, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsGenericMultiValidationInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout clGenericInputMulti = (ConstraintLayout) rootView;

      id = R.id.generic_form_field_multi_error;
      TextInputEditText genericFormFieldMultiError = rootView.findViewById(id);
      if (genericFormFieldMultiError == null) {
        break missingId;
      }

      id = R.id.generic_text_input_layout_multi_error;
      TextInputLayout genericTextInputLayoutMultiError = rootView.findViewById(id);
      if (genericTextInputLayoutMultiError == null) {
        break missingId;
      }

      id = R.id.input_action_icon_multi;
      ImageView inputActionIconMulti = rootView.findViewById(id);
      if (inputActionIconMulti == null) {
        break missingId;
      }

      id = R.id.input_dismiss_button;
      KdsImpliedButton inputDismissButton = rootView.findViewById(id);
      if (inputDismissButton == null) {
        break missingId;
      }

      id = R.id.rv_multi_error;
      RecyclerView rvMultiError = rootView.findViewById(id);
      if (rvMultiError == null) {
        break missingId;
      }

      id = R.id.title_form_field_multi_error;
      KdsInputTitle titleFormFieldMultiError = rootView.findViewById(id);
      if (titleFormFieldMultiError == null) {
        break missingId;
      }

      return new KdsGenericMultiValidationInputBinding((ConstraintLayout) rootView,
          clGenericInputMulti, genericFormFieldMultiError, genericTextInputLayoutMultiError,
          inputActionIconMulti, inputDismissButton, rvMultiError, titleFormFieldMultiError);
    }
    // Only the break statements reach here, and id still holds the failed lookup. For example, id
    // is R.id.rv_multi_error when the four ids before it were found, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
