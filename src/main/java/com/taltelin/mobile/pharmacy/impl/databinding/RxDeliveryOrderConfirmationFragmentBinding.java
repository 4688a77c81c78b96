/*
 * Binds the delivery order confirmation screen, whose root is a ConstraintLayout, to six required
 * children, and wraps the details card in its own nested binding. bind looks the children up by ID
 * in a fixed order inside a labeled block. The first lookup that comes back null jumps out of the
 * block, and the ID still held in id becomes the resource name in the exception message. On
 * success every found view is stored in a public final field, so callers reach them directly from
 * the returned object.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryOrderConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToMenuButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView content;

  /**
   * Nested binding for the included details card, built from the child view found under
   * delivery_confirmation_details rather than kept as a plain view.
   */
  @NonNull
  public final RxDeliveryConfirmationDetailsCardBinding deliveryConfirmationDetails;

  @NonNull
  public final TextView deliveryFeedbackBtn;

  @NonNull
  public final CardView deliveryFeedbackCard;

  private RxDeliveryOrderConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToMenuButton, @NonNull FrameLayout buttonContainer,
      @NonNull NestedScrollView content,
      @NonNull RxDeliveryConfirmationDetailsCardBinding deliveryConfirmationDetails,
      @NonNull TextView deliveryFeedbackBtn, @NonNull CardView deliveryFeedbackCard) {
    this.rootView = rootView;
    this.backToMenuButton = backToMenuButton;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.deliveryConfirmationDetails = deliveryConfirmationDetails;
    this.deliveryFeedbackBtn = deliveryFeedbackBtn;
    this.deliveryFeedbackCard = deliveryFeedbackCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryOrderConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryOrderConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rx_delivery_order_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryOrderConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block, skips the constructor call and lands on the
    // exception below.
    missingId: {
      id = R.id.back_to_menu_button;
      Button backToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_confirmation_details;
      View deliveryConfirmationDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmationDetails == null) {
        break missingId;
      }
      // The details view is bound right after its null check, so it is wrapped only once the view
      // is known to exist.
      RxDeliveryConfirmationDetailsCardBinding binding_deliveryConfirmationDetails = RxDeliveryConfirmationDetailsCardBinding.bind(deliveryConfirmationDetails);

      id = R.id.delivery_feedback_btn;
      TextView deliveryFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.delivery_feedback_card;
      CardView deliveryFeedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeedbackCard == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new RxDeliveryOrderConfirmationFragmentBinding((ConstraintLayout) rootView,
          backToMenuButton, buttonContainer, content, binding_deliveryConfirmationDetails,
          deliveryFeedbackBtn, deliveryFeedbackCard);
    }
    // Reached only through a break. For example, if delivery_feedback_btn is absent, id still
    // holds that ID and the message names it, while the views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
