/*
 * Binds the additional information card shown when an order is complete: a CardView root holding
 * three TextViews, a RecyclerView of instructions and a ComposeView accordion. inflate builds the
 * view tree from the layout and hands it to bind. bind resolves each child by id in a fixed order
 * and stores them in public final fields; getRoot returns the card itself. The first child not
 * found ends the lookup and is reported by its resource name, so a binding exists only when all
 * five looked-up children are present.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class OrderCompleteAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView additionalInfoHealthAndSafetyLabel;

  @NonNull
  public final TextView additionalInfoInstructionsTitle;

  @NonNull
  public final TextView additionalInfoTitle;

  @NonNull
  public final CardView additionalInformationCard;

  @NonNull
  public final RecyclerView instructionsRecyclerView;

  @NonNull
  public final ComposeView orderCompleteAccordion;

  /**
   * bind passes the same CardView as both rootView and additionalInformationCard, so these two
   * fields refer to one view.
   */
  private OrderCompleteAdditionalInformationBinding(@NonNull CardView rootView,
      @NonNull TextView additionalInfoHealthAndSafetyLabel,
      @NonNull TextView additionalInfoInstructionsTitle, @NonNull TextView additionalInfoTitle,
      @NonNull CardView additionalInformationCard, @NonNull RecyclerView instructionsRecyclerView,
      @NonNull ComposeView orderCompleteAccordion) {
    this.rootView = rootView;
    this.additionalInfoHealthAndSafetyLabel = additionalInfoHealthAndSafetyLabel;
    this.additionalInfoInstructionsTitle = additionalInfoInstructionsTitle;
    this.additionalInfoTitle = additionalInfoTitle;
    this.additionalInformationCard = additionalInformationCard;
    this.instructionsRecyclerView = instructionsRecyclerView;
    this.orderCompleteAccordion = orderCompleteAccordion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters from it without being attached.
    // Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.order_complete_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several children are absent the exception names
    // the earliest one. For example, if both the title and the recycler view are missing, the
    // message reports the title's id.
    missingId: {
      id = R.id.additional_info_health_and_safety_label;
      TextView additionalInfoHealthAndSafetyLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoHealthAndSafetyLabel == null) {
        break missingId;
      }

      id = R.id.additional_info_instructions_title;
      TextView additionalInfoInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.additional_info_title;
      TextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than by lookup, because the lookup
      // searches only below the root. A root that is not a CardView throws ClassCastException
      // here.
      CardView additionalInformationCard = (CardView) rootView;

      id = R.id.instructions_recycler_view;
      RecyclerView instructionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_complete_accordion;
      ComposeView orderCompleteAccordion = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteAccordion == null) {
        break missingId;
      }

      return new OrderCompleteAdditionalInformationBinding((CardView) rootView,
          additionalInfoHealthAndSafetyLabel, additionalInfoInstructionsTitle, additionalInfoTitle,
          additionalInformationCard, instructionsRecyclerView, orderCompleteAccordion);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
