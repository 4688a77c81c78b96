/*
 * Binds the rxtracker_delivery_dashboard_view layout, whose root must be a LinearLayout, to twelve
 * typed child fields. inflate creates the view tree and passes the root to bind. bind then finds
 * each child by id in alphabetical order under that root. An instance is returned only when all
 * twelve are present; the first absent one ends the search with a NullPointerException carrying
 * its resource name.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerDeliveryDashboardViewBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so the layout root must be of that type
   * or the cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryCount;

  /**
   * Found by id like every other child, separately from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout deliveryDashboardContainer;

  /**
   * Typed as TextView, so any view with this id in the layout must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView deliveryFeedbackBtn;

  /**
   * The lookup's target type is CardView, which fixes what the layout must put under this id.
   */
  @NonNull
  public final CardView deliveryFeedbackCard;

  @NonNull
  public final TextView deliveryQuestionBody;

  @NonNull
  public final ImageView deliveryQuestionIcon;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryUpdatesHeader;

  @NonNull
  public final TextView signatureRequiredBody;

  @NonNull
  public final ImageView signatureRequiredIcon;

  @NonNull
  public final TextView updateByTextBody;

  @NonNull
  public final ImageView updatesByTextIcon;

  /**
   * Private; only bind calls it, after confirming that every argument is a found view.
   */
  private RxtrackerDeliveryDashboardViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryCount, @NonNull LinearLayout deliveryDashboardContainer,
      @NonNull TextView deliveryFeedbackBtn, @NonNull CardView deliveryFeedbackCard,
      @NonNull TextView deliveryQuestionBody, @NonNull ImageView deliveryQuestionIcon,
      @NonNull TextView deliveryTitle, @NonNull TextView deliveryUpdatesHeader,
      @NonNull TextView signatureRequiredBody, @NonNull ImageView signatureRequiredIcon,
      @NonNull TextView updateByTextBody, @NonNull ImageView updatesByTextIcon) {
    this.rootView = rootView;
    this.deliveryCount = deliveryCount;
    this.deliveryDashboardContainer = deliveryDashboardContainer;
    this.deliveryFeedbackBtn = deliveryFeedbackBtn;
    this.deliveryFeedbackCard = deliveryFeedbackCard;
    this.deliveryQuestionBody = deliveryQuestionBody;
    this.deliveryQuestionIcon = deliveryQuestionIcon;
    this.deliveryTitle = deliveryTitle;
    this.deliveryUpdatesHeader = deliveryUpdatesHeader;
    this.signatureRequiredBody = signatureRequiredBody;
    this.signatureRequiredIcon = signatureRequiredIcon;
    this.updateByTextBody = updateByTextBody;
    this.updatesByTextIcon = updatesByTextIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerDeliveryDashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerDeliveryDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because an attached inflate would return parent instead of the
    // layout root. addView then attaches manually when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rxtracker_delivery_dashboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerDeliveryDashboardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical id order, and id is set before each one, so a break leaves id at
    // the first missing child. For example, if the first eight children are found but
    // signature_required_body is absent, the message names signature_required_body, whether or not
    // the last three exist.
    missingId: {
      id = R.id.delivery_count;
      TextView deliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCount == null) {
        break missingId;
      }

      id = R.id.delivery_dashboard_container;
      LinearLayout deliveryDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDashboardContainer == null) {
        break missingId;
      }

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

      id = R.id.delivery_question_body;
      TextView deliveryQuestionBody = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuestionBody == null) {
        break missingId;
      }

      id = R.id.delivery_question_icon;
      ImageView deliveryQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuestionIcon == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_updates_header;
      TextView deliveryUpdatesHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUpdatesHeader == null) {
        break missingId;
      }

      id = R.id.signature_required_body;
      TextView signatureRequiredBody = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredBody == null) {
        break missingId;
      }

      id = R.id.signature_required_icon;
      ImageView signatureRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredIcon == null) {
        break missingId;
      }

      id = R.id.update_by_text_body;
      TextView updateByTextBody = ViewBindings.findChildViewById(rootView, id);
      if (updateByTextBody == null) {
        break missingId;
      }

      id = R.id.updates_by_text_icon;
      ImageView updatesByTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatesByTextIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast happens here, after the
      // children have been checked.
      return new RxtrackerDeliveryDashboardViewBinding((LinearLayout) rootView, deliveryCount,
          deliveryDashboardContainer, deliveryFeedbackBtn, deliveryFeedbackCard,
          deliveryQuestionBody, deliveryQuestionIcon, deliveryTitle, deliveryUpdatesHeader,
          signatureRequiredBody, signatureRequiredIcon, updateByTextBody, updatesByTextIcon);
    }
    // Maps the id that caused the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
