/*
 * Gives typed access to the views of the kds_input_title layout: two text fields, a helper icon
 * and a helper link under a ConstraintLayout root. inflate creates the layout and forwards its
 * root to bind. bind checks the four children by id in a fixed order and builds the holder only if
 * all are present; otherwise it throws a NullPointerException naming the first missing id. The
 * root is returned by getRoot and also exposed as clTitle.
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

public final class KdsInputTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind supplies the root for both fields.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView contextTextFormField;

  @NonNull
  public final ImageView helperTextIcon;

  @NonNull
  public final TextView helperTextLink;

  @NonNull
  public final TextView titleTextFormField;

  private KdsInputTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull TextView contextTextFormField,
      @NonNull ImageView helperTextIcon, @NonNull TextView helperTextLink,
      @NonNull TextView titleTextFormField) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contextTextFormField = contextTextFormField;
    this.helperTextIcon = helperTextIcon;
    this.helperTextLink = helperTextLink;
    this.titleTextFormField = titleTextFormField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsInputTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the branch below does it when requested.
    View root = inflater.inflate(R.layout.kds_input_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsInputTitleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, ahead of the
      // missing-view check.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.context_text_form_field;
      TextView contextTextFormField = rootView.findViewById(id);
      if (contextTextFormField == null) {
        break missingId;
      }

      id = R.id.helper_text_icon;
      ImageView helperTextIcon = rootView.findViewById(id);
      if (helperTextIcon == null) {
        break missingId;
      }

      id = R.id.helper_text_link;
      TextView helperTextLink = rootView.findViewById(id);
      if (helperTextLink == null) {
        break missingId;
      }

      id = R.id.title_text_form_field;
      TextView titleTextFormField = rootView.findViewById(id);
      if (titleTextFormField == null) {
        break missingId;
      }

      return new KdsInputTitleBinding((ConstraintLayout) rootView, clTitle, contextTextFormField,
          helperTextIcon, helperTextLink, titleTextFormField);
    }
    // id names the lookup that failed. For example, with the context text and helper icon present
    // but no helper link, helper_text_link is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
