/*
 * Gives typed access to the kds_stepper_view layout: an add button, decrement, increment and
 * destruct image buttons, quantity text views with their container, a constraint Group, and the
 * ConstraintLayout root. inflate hands the new root to bind, which finds eight children by id in a
 * fixed order, reuses the root as stepperViewRoot and passes all of them to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id, so a binding that exists has every field set.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsStepperViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton destructButton;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout quantityTextContainer;

  @NonNull
  public final TextView quantityTextDescriptive;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references; it is
   * looked up by id like the other children.
   */
  @NonNull
  public final Group stepperGroup;

  /**
   * Same ConstraintLayout as getRoot; bind fills it from rootView, not by id.
   */
  @NonNull
  public final ConstraintLayout stepperViewRoot;

  private KdsStepperViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull ImageButton decrementButton, @NonNull ImageButton destructButton,
      @NonNull ImageButton incrementButton, @NonNull TextView quantityText,
      @NonNull LinearLayout quantityTextContainer, @NonNull TextView quantityTextDescriptive,
      @NonNull Group stepperGroup, @NonNull ConstraintLayout stepperViewRoot) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.decrementButton = decrementButton;
    this.destructButton = destructButton;
    this.incrementButton = incrementButton;
    this.quantityText = quantityText;
    this.quantityTextContainer = quantityTextContainer;
    this.quantityTextDescriptive = quantityTextDescriptive;
    this.stepperGroup = stepperGroup;
    this.stepperViewRoot = stepperViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for root, with attach false;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.kds_stepper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsStepperViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id as the failed lookup's id; for example, if quantity_text is absent, the
    // search stops there and the exception names quantity_text even when later views are missing
    // too.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      ImageButton decrementButton = rootView.findViewById(id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.destructButton;
      ImageButton destructButton = rootView.findViewById(id);
      if (destructButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = rootView.findViewById(id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.quantity_text_container;
      LinearLayout quantityTextContainer = rootView.findViewById(id);
      if (quantityTextContainer == null) {
        break missingId;
      }

      id = R.id.quantity_text_descriptive;
      TextView quantityTextDescriptive = rootView.findViewById(id);
      if (quantityTextDescriptive == null) {
        break missingId;
      }

      id = R.id.stepper_group;
      Group stepperGroup = rootView.findViewById(id);
      if (stepperGroup == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, only after all eight lookups
      // succeeded.
      ConstraintLayout stepperViewRoot = (ConstraintLayout) rootView;

      return new KdsStepperViewBinding((ConstraintLayout) rootView, addBtn, decrementButton,
          destructButton, incrementButton, quantityText, quantityTextContainer,
          quantityTextDescriptive, stepperGroup, stepperViewRoot);
    }
    // Reached only via a break, so id names a view that findViewById did not find under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
