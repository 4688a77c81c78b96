/*
 * Wraps the inflated order-complete layout, whose root is a NestedScrollView, and exposes each
 * required child view as a typed final field so callers need no repeated ID lookups. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing view to bind,
 * and both routes end in bind. bind looks up every required ID in a fixed order and wraps three
 * included sub-layouts in their own binding types. Only after that does it build the instance
 * through the private constructor. If any ID is absent, bind throws a NullPointerException naming
 * that ID instead of returning a partly filled binding.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot without knowing this layout.
 */
public final class FragmentOrderCompleteFullScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout orderCompSuccessContainer;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included layout's root by ID and
   * hands it to that binding type's bind, so the included views are reached through this object.
   */
  @NonNull
  public final OrderCompleteAdditionalInformationBinding
      orderCompleteAdditionalInformationView;

  @NonNull
  public final ProgressBar orderCompleteLoadingIndicator;

  /**
   * A ComposeView hosts Compose UI inside this view tree; nothing here sets its content, so the
   * user of the binding must do it.
   */
  @NonNull
  public final ComposeView orderCompleteOrderDetailsView;

  @NonNull
  public final OrderCompleteOrderWarningCardBinding orderCompleteOrderWarningView;

  /**
   * A FragmentContainerView hosts a fragment; this binding only keeps the reference and adds no
   * fragment itself.
   */
  @NonNull
  public final FragmentContainerView orderCompletePaymentSummaryView;

  @NonNull
  public final CardView orderCompleteSamplerIo;

  @NonNull
  public final OrderCompleteSurveyLinkCardBinding orderCompleteSurveyLinkView;

  @NonNull
  public final ImageView samplerIoImage;

  /**
   * The constructor is private and is called only at the end of bind, after every lookup returned
   * non-null, so no field of a built instance is null and none ever changes.
   */
  private FragmentOrderCompleteFullScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout orderCompSuccessContainer,
      @NonNull OrderCompleteAdditionalInformationBinding orderCompleteAdditionalInformationView,
      @NonNull ProgressBar orderCompleteLoadingIndicator,
      @NonNull ComposeView orderCompleteOrderDetailsView,
      @NonNull OrderCompleteOrderWarningCardBinding orderCompleteOrderWarningView,
      @NonNull FragmentContainerView orderCompletePaymentSummaryView,
      @NonNull CardView orderCompleteSamplerIo,
      @NonNull OrderCompleteSurveyLinkCardBinding orderCompleteSurveyLinkView,
      @NonNull ImageView samplerIoImage) {
    this.rootView = rootView;
    this.orderCompSuccessContainer = orderCompSuccessContainer;
    this.orderCompleteAdditionalInformationView = orderCompleteAdditionalInformationView;
    this.orderCompleteLoadingIndicator = orderCompleteLoadingIndicator;
    this.orderCompleteOrderDetailsView = orderCompleteOrderDetailsView;
    this.orderCompleteOrderWarningView = orderCompleteOrderWarningView;
    this.orderCompletePaymentSummaryView = orderCompletePaymentSummaryView;
    this.orderCompleteSamplerIo = orderCompleteSamplerIo;
    this.orderCompleteSurveyLinkView = orderCompleteSurveyLinkView;
    this.samplerIoImage = samplerIoImage;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is the top of the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and the inflater has no parent from
   * which to build layout params.
   */
  @NonNull
  public static FragmentOrderCompleteFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentOrderCompleteFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so this method, not the inflater, decides when to attach; a non-null
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_order_complete_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing ID the inflated view
    // stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView: the cast in the final step fails with ClassCastException
   * for any other root type, and only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentOrderCompleteFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with break while id still holds the ID that was tried;
    // a full success returns from inside. For example, if the survey link view is missing, id
    // equals R.id.order_complete_survey_link_view when control reaches the throw.
    missingId: {
      id = R.id.order_comp_success_container;
      LinearLayout orderCompSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCompSuccessContainer == null) {
        break missingId;
      }

      id = R.id.order_complete_additional_information_view;
      View orderCompleteAdditionalInformationView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteAdditionalInformationView == null) {
        break missingId;
      }
      // The included layout's root is handed to its binding's bind right away, before the next ID
      // of this layout is looked up.
      OrderCompleteAdditionalInformationBinding binding_orderCompleteAdditionalInformationView = OrderCompleteAdditionalInformationBinding.bind(orderCompleteAdditionalInformationView);

      id = R.id.order_complete_loading_indicator;
      ProgressBar orderCompleteLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.order_complete_order_details_view;
      ComposeView orderCompleteOrderDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteOrderDetailsView == null) {
        break missingId;
      }

      id = R.id.order_complete_order_warning_view;
      View orderCompleteOrderWarningView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteOrderWarningView == null) {
        break missingId;
      }
      OrderCompleteOrderWarningCardBinding binding_orderCompleteOrderWarningView = OrderCompleteOrderWarningCardBinding.bind(orderCompleteOrderWarningView);

      id = R.id.order_complete_payment_summary_view;
      FragmentContainerView orderCompletePaymentSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletePaymentSummaryView == null) {
        break missingId;
      }

      id = R.id.order_complete_sampler_io;
      CardView orderCompleteSamplerIo = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteSamplerIo == null) {
        break missingId;
      }

      id = R.id.order_complete_survey_link_view;
      View orderCompleteSurveyLinkView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteSurveyLinkView == null) {
        break missingId;
      }
      OrderCompleteSurveyLinkCardBinding binding_orderCompleteSurveyLinkView = OrderCompleteSurveyLinkCardBinding.bind(orderCompleteSurveyLinkView);

      id = R.id.sampler_io_image;
      ImageView samplerIoImage = ViewBindings.findChildViewById(rootView, id);
      if (samplerIoImage == null) {
        break missingId;
      }

      return new FragmentOrderCompleteFullScreenBinding((NestedScrollView) rootView,
          orderCompSuccessContainer, binding_orderCompleteAdditionalInformationView,
          orderCompleteLoadingIndicator, orderCompleteOrderDetailsView,
          binding_orderCompleteOrderWarningView, orderCompletePaymentSummaryView,
          orderCompleteSamplerIo, binding_orderCompleteSurveyLinkView, samplerIoImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
