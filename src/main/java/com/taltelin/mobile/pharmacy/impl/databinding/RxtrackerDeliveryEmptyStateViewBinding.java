/*
 * Binds the rxtracker_delivery_empty_state_view layout, whose root must be a ConstraintLayout, to
 * sixteen typed child fields. Both inflate overloads create the layout and hand its root to bind.
 * bind searches that root for each child by id in alphabetical order. It returns an instance only
 * when every child is found. The first id with no matching descendant ends the search, and a
 * NullPointerException names that resource.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerDeliveryEmptyStateViewBinding implements ViewBinding {
  /**
   * bind casts whatever root it is given to ConstraintLayout, so a different root type in the
   * layout throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getTextUpdatesInfoText;

  @NonNull
  public final ImageView getTextUpdatesLogo;

  @NonNull
  public final TextView getTextUpdatesText;

  @NonNull
  public final TextView howRxDeliveryWorks;

  @NonNull
  public final TextView payOnlineInfoText;

  @NonNull
  public final ImageView payOnlineLogo;

  @NonNull
  public final TextView payOnlineText;

  @NonNull
  public final ImageView rxDeliverLogo;

  /**
   * Typed as TextView even though the delivery card binding types its own
   * rx_delivery_eligibility_btn as Button. Each binding searches only its own root, so the two
   * layouts can give the same id different view types.
   */
  @NonNull
  public final TextView rxDeliveryEligibilityBtn;

  /**
   * The lookup expects a MaterialCardView under this id, so the layout must declare that type or a
   * subclass.
   */
  @NonNull
  public final MaterialCardView rxDeliveryNoRxScheduled;

  @NonNull
  public final TextView rxDeliveryStatus;

  @NonNull
  public final TextView scheduleDeliveryInfoText;

  @NonNull
  public final ImageView scheduleDeliveryLogo;

  @NonNull
  public final TextView scheduleDeliveryText;

  @NonNull
  public final TextView selectPrescriptionsInfoText;

  @NonNull
  public final TextView selectPrescriptionsText;

  /**
   * Private, so the only instances are those bind builds after all sixteen lookups return non-null
   * views.
   */
  private RxtrackerDeliveryEmptyStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getTextUpdatesInfoText, @NonNull ImageView getTextUpdatesLogo,
      @NonNull TextView getTextUpdatesText, @NonNull TextView howRxDeliveryWorks,
      @NonNull TextView payOnlineInfoText, @NonNull ImageView payOnlineLogo,
      @NonNull TextView payOnlineText, @NonNull ImageView rxDeliverLogo,
      @NonNull TextView rxDeliveryEligibilityBtn,
      @NonNull MaterialCardView rxDeliveryNoRxScheduled, @NonNull TextView rxDeliveryStatus,
      @NonNull TextView scheduleDeliveryInfoText, @NonNull ImageView scheduleDeliveryLogo,
      @NonNull TextView scheduleDeliveryText, @NonNull TextView selectPrescriptionsInfoText,
      @NonNull TextView selectPrescriptionsText) {
    this.rootView = rootView;
    this.getTextUpdatesInfoText = getTextUpdatesInfoText;
    this.getTextUpdatesLogo = getTextUpdatesLogo;
    this.getTextUpdatesText = getTextUpdatesText;
    this.howRxDeliveryWorks = howRxDeliveryWorks;
    this.payOnlineInfoText = payOnlineInfoText;
    this.payOnlineLogo = payOnlineLogo;
    this.payOnlineText = payOnlineText;
    this.rxDeliverLogo = rxDeliverLogo;
    this.rxDeliveryEligibilityBtn = rxDeliveryEligibilityBtn;
    this.rxDeliveryNoRxScheduled = rxDeliveryNoRxScheduled;
    this.rxDeliveryStatus = rxDeliveryStatus;
    this.scheduleDeliveryInfoText = scheduleDeliveryInfoText;
    this.scheduleDeliveryLogo = scheduleDeliveryLogo;
    this.scheduleDeliveryText = scheduleDeliveryText;
    this.selectPrescriptionsInfoText = selectPrescriptionsInfoText;
    this.selectPrescriptionsText = selectPrescriptionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerDeliveryEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is not attached
    // and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerDeliveryEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params. Attaching is
    // done afterwards with addView so that bind receives the layout root rather than parent. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rxtracker_delivery_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerDeliveryEmptyStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Before each search, id takes that child's resource id, so a break leaves it at the first
    // missing child in alphabetical order. For example, if the seven get_text_updates,
    // how_rx_delivery_works and pay_online children are found but rx_deliver_logo is not, the
    // exception names rx_deliver_logo, even when later children are also missing.
    missingId: {
      id = R.id.get_text_updates_info_text;
      TextView getTextUpdatesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (getTextUpdatesInfoText == null) {
        break missingId;
      }

      id = R.id.get_text_updates_logo;
      ImageView getTextUpdatesLogo = ViewBindings.findChildViewById(rootView, id);
      if (getTextUpdatesLogo == null) {
        break missingId;
      }

      id = R.id.get_text_updates_text;
      TextView getTextUpdatesText = ViewBindings.findChildViewById(rootView, id);
      if (getTextUpdatesText == null) {
        break missingId;
      }

      id = R.id.how_rx_delivery_works;
      TextView howRxDeliveryWorks = ViewBindings.findChildViewById(rootView, id);
      if (howRxDeliveryWorks == null) {
        break missingId;
      }

      id = R.id.pay_online_info_text;
      TextView payOnlineInfoText = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineInfoText == null) {
        break missingId;
      }

      id = R.id.pay_online_logo;
      ImageView payOnlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineLogo == null) {
        break missingId;
      }

      id = R.id.pay_online_text;
      TextView payOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineText == null) {
        break missingId;
      }

      id = R.id.rx_deliver_logo;
      ImageView rxDeliverLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliverLogo == null) {
        break missingId;
      }

      id = R.id.rx_delivery_eligibility_btn;
      TextView rxDeliveryEligibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryEligibilityBtn == null) {
        break missingId;
      }

      // The no-scheduled card is looked up like the plain text and image children, so its absence
      // also aborts the whole bind.
      id = R.id.rx_delivery_no_rx_scheduled;
      MaterialCardView rxDeliveryNoRxScheduled = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryNoRxScheduled == null) {
        break missingId;
      }

      id = R.id.rx_delivery_status;
      TextView rxDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.schedule_delivery_info_text;
      TextView scheduleDeliveryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDeliveryInfoText == null) {
        break missingId;
      }

      id = R.id.schedule_delivery_logo;
      ImageView scheduleDeliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.schedule_delivery_text;
      TextView scheduleDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDeliveryText == null) {
        break missingId;
      }

      id = R.id.select_prescriptions_info_text;
      TextView selectPrescriptionsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (selectPrescriptionsInfoText == null) {
        break missingId;
      }

      id = R.id.select_prescriptions_text;
      TextView selectPrescriptionsText = ViewBindings.findChildViewById(rootView, id);
      if (selectPrescriptionsText == null) {
        break missingId;
      }

      // Reached only once all sixteen children have been found; the root is cast here.
      return new RxtrackerDeliveryEmptyStateViewBinding((ConstraintLayout) rootView,
          getTextUpdatesInfoText, getTextUpdatesLogo, getTextUpdatesText, howRxDeliveryWorks,
          payOnlineInfoText, payOnlineLogo, payOnlineText, rxDeliverLogo, rxDeliveryEligibilityBtn,
          rxDeliveryNoRxScheduled, rxDeliveryStatus, scheduleDeliveryInfoText, scheduleDeliveryLogo,
          scheduleDeliveryText, selectPrescriptionsInfoText, selectPrescriptionsText);
    }
    // Turns the id where the search stopped into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
