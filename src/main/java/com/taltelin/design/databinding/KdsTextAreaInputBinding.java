/*
 * Wraps a view tree inflated from kds_text_area_input and keeps typed references to five children:
 * a character count text view, a TextInputEditText, a LinearLayout, a KdsMessage and a
 * KdsInputTitle. inflate creates the tree and delegates to bind. bind looks up each child by ID in
 * a fixed order and builds the instance only after all five are found. The root is kept private
 * and exposed through getRoot.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsInputTitle;

public final class KdsTextAreaInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characterCountArea;

  @NonNull
  public final TextInputEditText genericTextArea;

  @NonNull
  public final LinearLayout llTextArea;

  @NonNull
  public final KdsMessage messageLabelTextArea;

  @NonNull
  public final KdsInputTitle titleFormFieldArea;

  private KdsTextAreaInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView characterCountArea, @NonNull TextInputEditText genericTextArea,
      @NonNull LinearLayout llTextArea, @NonNull KdsMessage messageLabelTextArea,
      @NonNull KdsInputTitle titleFormFieldArea) {
    this.rootView = rootView;
    this.characterCountArea = characterCountArea;
    this.genericTextArea = genericTextArea;
    this.llTextArea = llTextArea;
    this.messageLabelTextArea = messageLabelTextArea;
    this.titleFormFieldArea = titleFormFieldArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsTextAreaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsTextAreaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is a separate step. A true attachToParent
    // with a null parent therefore ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.kds_text_area_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsTextAreaInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id pointing at the first
    // missing view. Later views are not searched once one is absent.
    missingId: {
      id = R.id.character_count_area;
      TextView characterCountArea = rootView.findViewById(id);
      if (characterCountArea == null) {
        break missingId;
      }

      id = R.id.generic_text_area;
      TextInputEditText genericTextArea = rootView.findViewById(id);
      if (genericTextArea == null) {
        break missingId;
      }

      id = R.id.ll_text_area;
      LinearLayout llTextArea = rootView.findViewById(id);
      if (llTextArea == null) {
        break missingId;
      }

      id = R.id.message_label_text_area;
      KdsMessage messageLabelTextArea = rootView.findViewById(id);
      if (messageLabelTextArea == null) {
        break missingId;
      }

      id = R.id.title_form_field_area;
      KdsInputTitle titleFormFieldArea = rootView.findViewById(id);
      if (titleFormFieldArea == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new KdsTextAreaInputBinding((ConstraintLayout) rootView, characterCountArea,
          genericTextArea, llTextArea, messageLabelTextArea, titleFormFieldArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
