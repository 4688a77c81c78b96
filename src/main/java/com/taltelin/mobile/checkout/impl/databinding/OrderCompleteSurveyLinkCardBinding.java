/*
 * Binds the survey link card: a CardView root with a feedback Button and header and body
 * TextViews. inflate creates the layout, adds it to a parent if requested, and passes it to bind.
 * bind resolves the button, body and header in that order and throws NullPointerException naming
 * the first id it cannot find. The root card is kept both as rootView for getRoot and as
 * orderCompleteOrderSurveyLinkContainer.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class OrderCompleteSurveyLinkCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button giveFeedbackButton;

  @NonNull
  public final CardView orderCompleteOrderSurveyLinkContainer;

  @NonNull
  public final TextView orderCompleteSurveyLinkBody;

  @NonNull
  public final TextView orderCompleteSurveyLinkHeader;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private OrderCompleteSurveyLinkCardBinding(@NonNull CardView rootView,
      @NonNull Button giveFeedbackButton, @NonNull CardView orderCompleteOrderSurveyLinkContainer,
      @NonNull TextView orderCompleteSurveyLinkBody,
      @NonNull TextView orderCompleteSurveyLinkHeader) {
    this.rootView = rootView;
    this.giveFeedbackButton = giveFeedbackButton;
    this.orderCompleteOrderSurveyLinkContainer = orderCompleteOrderSurveyLinkContainer;
    this.orderCompleteSurveyLinkBody = orderCompleteSurveyLinkBody;
    this.orderCompleteSurveyLinkHeader = orderCompleteSurveyLinkHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The root is added to the parent
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_complete_survey_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // For example, if the layout lacked give_feedback_button, the block would exit at its very
    // first check. The message would then end with that button's resource name, and the body and
    // header would never be looked up.
    missingId: {
      id = R.id.give_feedback_button;
      Button giveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedbackButton == null) {
        break missingId;
      }

      // The container is the root, obtained by a cast rather than a lookup, so it needs no null
      // check. A non-CardView root throws ClassCastException here.
      CardView orderCompleteOrderSurveyLinkContainer = (CardView) rootView;

      id = R.id.order_complete_survey_link_body;
      TextView orderCompleteSurveyLinkBody = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteSurveyLinkBody == null) {
        break missingId;
      }

      id = R.id.order_complete_survey_link_header;
      TextView orderCompleteSurveyLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteSurveyLinkHeader == null) {
        break missingId;
      }

      return new OrderCompleteSurveyLinkCardBinding((CardView) rootView, giveFeedbackButton,
          orderCompleteOrderSurveyLinkContainer, orderCompleteSurveyLinkBody,
          orderCompleteSurveyLinkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
