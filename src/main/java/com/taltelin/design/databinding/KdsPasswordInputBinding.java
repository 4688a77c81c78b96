/*
 * Binds the kds_password_input layout: a ConstraintLayout root holding a title, a TextInputLayout
 * with its TextInputEditText, and two KdsMessage views for format and length feedback. inflate
 * creates the tree and passes it to bind, which looks up five children by ID, keeps the root as
 * clPasswordTop, and throws NullPointerException naming the first missing ID. The binding only
 * holds references; it reads or sets no text.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsPasswordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clPasswordTop;

  @NonNull
  public final TextInputEditText fieldTextPassword;

  @NonNull
  public final KdsMessage llValidationTextPasswordFormat;

  @NonNull
  public final KdsMessage llValidationTextPasswordLength;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final KdsInputTitle titleTextPassword;

  private KdsPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPasswordTop, @NonNull TextInputEditText fieldTextPassword,
      @NonNull KdsMessage llValidationTextPasswordFormat,
      @NonNull KdsMessage llValidationTextPasswordLength,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull KdsInputTitle titleTextPassword) {
    this.rootView = rootView;
    this.clPasswordTop = clPasswordTop;
    this.fieldTextPassword = fieldTextPassword;
    this.llValidationTextPasswordFormat = llValidationTextPasswordFormat;
    this.llValidationTextPasswordLength = llValidationTextPasswordLength;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.titleTextPassword = titleTextPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; addView performs the attach, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.kds_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsPasswordInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clPasswordTop = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on break, it identifies the child that was null;
      // e.g. if only password_text_input_layout is absent, the first three lookups succeed and the
      // message names that ID.
      id = R.id.field_text_password;
      TextInputEditText fieldTextPassword = (TextInputEditText) rootView.findViewById(id);
      if (fieldTextPassword == null) {
        break missingId;
      }

      id = R.id.ll_validation_text_password_format;
      // The casts to KdsMessage and KdsInputTitle throw ClassCastException if the view with that
      // ID has another class, rather than breaking to the missing-ID path.
      KdsMessage llValidationTextPasswordFormat = (KdsMessage) rootView.findViewById(id);
      if (llValidationTextPasswordFormat == null) {
        break missingId;
      }

      id = R.id.ll_validation_text_password_length;
      KdsMessage llValidationTextPasswordLength = (KdsMessage) rootView.findViewById(id);
      if (llValidationTextPasswordLength == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_text_password;
      KdsInputTitle titleTextPassword = (KdsInputTitle) rootView.findViewById(id);
      if (titleTextPassword == null) {
        break missingId;
      }

      return new KdsPasswordInputBinding((ConstraintLayout) rootView, clPasswordTop,
          fieldTextPassword, llValidationTextPasswordFormat, llValidationTextPasswordLength,
          passwordTextInputLayout, titleTextPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
