/*
 * Binds the kds_message layout: a ConstraintLayout root with a close button, an icon, a title and
 * three text views. inflate builds the view tree and hands it to bind, which resolves the six
 * children by ID in a fixed order. bind stops at the first missing child by throwing
 * NullPointerException with that ID's resource name. The root is exposed twice, through getRoot
 * and as clValidation.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsImpliedButton;

public final class KdsMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is the layout's root rather than a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clValidation;

  @NonNull
  public final KdsImpliedButton ivMessageClose;

  @NonNull
  public final ImageView ivValidationFormField;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView validationTextFormField;

  @NonNull
  public final TextView validationTextLinkFormField1;

  @NonNull
  public final TextView validationTextLinkFormField2;

  private KdsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clValidation, @NonNull KdsImpliedButton ivMessageClose,
      @NonNull ImageView ivValidationFormField, @NonNull TextView tvMessageTitle,
      @NonNull TextView validationTextFormField, @NonNull TextView validationTextLinkFormField1,
      @NonNull TextView validationTextLinkFormField2) {
    this.rootView = rootView;
    this.clValidation = clValidation;
    this.ivMessageClose = ivMessageClose;
    this.ivValidationFormField = ivValidationFormField;
    this.tvMessageTitle = tvMessageTitle;
    this.validationTextFormField = validationTextFormField;
    this.validationTextLinkFormField1 = validationTextLinkFormField1;
    this.validationTextLinkFormField2 = validationTextLinkFormField2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kds_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself stands in for clValidation, so no lookup is made, and a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout clValidation = (ConstraintLayout) rootView;

      // id is updated before every lookup, so when a break leaves the block, id still holds the ID
      // that returned null; e.g. if tv_message_title is absent, the exception names that ID and
      // later children are never searched.
      id = R.id.iv_message_close;
      KdsImpliedButton ivMessageClose = (KdsImpliedButton) rootView.findViewById(id);
      if (ivMessageClose == null) {
        break missingId;
      }

      id = R.id.iv_validation_form_field;
      ImageView ivValidationFormField = (ImageView) rootView.findViewById(id);
      if (ivValidationFormField == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = (TextView) rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.validation_text_form_field;
      TextView validationTextFormField = (TextView) rootView.findViewById(id);
      if (validationTextFormField == null) {
        break missingId;
      }

      id = R.id.validation_text_link_form_field1;
      TextView validationTextLinkFormField1 = (TextView) rootView.findViewById(id);
      if (validationTextLinkFormField1 == null) {
        break missingId;
      }

      id = R.id.validation_text_link_form_field2;
      TextView validationTextLinkFormField2 = (TextView) rootView.findViewById(id);
      if (validationTextLinkFormField2 == null) {
        break missingId;
      }

      return new KdsMessageBinding((ConstraintLayout) rootView, clValidation, ivMessageClose,
          ivValidationFormField, tvMessageTitle, validationTextFormField,
          validationTextLinkFormField1, validationTextLinkFormField2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
