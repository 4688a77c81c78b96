/*
 * Gives typed access to the instructions_view_holder layout: a ConstraintLayout root with a
 * required icon ImageView and a required TextView. The inflate overloads build the tree and
 * delegate to bind. bind checks the two children in order and then calls the private constructor.
 * A missing child throws a NullPointerException with its resource name, so every instance holds
 * both views.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class InstructionsViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instructionIcon;

  @NonNull
  public final TextView instructionText;

  private InstructionsViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instructionIcon, @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.instructionIcon = instructionIcon;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. With attachToParent true, the view is added
    // explicitly, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.instructions_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so if instruction_icon is missing the break reports that
    // id. instruction_text is checked only after the icon has been found.
    missingId: {
      id = R.id.instruction_icon;
      ImageView instructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (instructionIcon == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another class throws
      // ClassCastException here.
      return new InstructionsViewHolderBinding((ConstraintLayout) rootView, instructionIcon,
          instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
