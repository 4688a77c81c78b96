/*
 * Wraps the inflated order-review layout, whose root is a CardView, and exposes its child views as
 * typed final fields. Those fields cover text views, icons, dividers, a progress bar, a list, a
 * button, and ConstraintLayout Barrier and Group helpers. Both inflate overloads end in bind,
 * which casts the root, looks up every other view by ID in a fixed order and passes them all to
 * the private constructor. The root appears twice: as the private rootView behind getRoot and as
 * the public orderReviewCard field. A missing ID stops bind with a NullPointerException that names
 * the first ID not found.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.checkout.impl.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentOrderReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root to CardView and passes that value for both, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final CardView orderReviewCard;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and shows no
   * content of its own; it is kept here only for access.
   */
  @NonNull
  public final Barrier orderReviewContactInfoBarrier;

  @NonNull
  public final KdsDivider orderReviewContactInfoBottomBarBorder;

  @NonNull
  public final ImageView orderReviewContactInfoIcon;

  @NonNull
  public final TextView orderReviewContactInfoText;

  @NonNull
  public final KdsDivider orderReviewFulfillmentBottomBarBorder;

  @NonNull
  public final Barrier orderReviewFulfillmentBottomBarrier;

  @NonNull
  public final ImageView orderReviewFulfillmentIcon;

  @NonNull
  public final TextView orderReviewFulfillmentText;

  @NonNull
  public final TextView orderReviewHeader;

  @NonNull
  public final ImageView orderReviewItemsIcon;

  @NonNull
  public final ProgressBar orderReviewProgressBar;

  @NonNull
  public final KdsDivider orderReviewProp65BottomBarBorder;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so setting
   * visibility on this field shows or hides that whole set at once.
   */
  @NonNull
  public final Group orderReviewShipmentDetailsListGroup;

  @NonNull
  public final KdsDivider orderReviewShipmentDetailsListTopDivider;

  @NonNull
  public final Group orderReviewShipmentDetailsView;

  @NonNull
  public final ImageView orderReviewShipmentIcon;

  @NonNull
  public final TextView orderReviewShipmentText;

  /**
   * A RecyclerView shows rows only once an adapter is attached, and nothing in this binding sets
   * one, so the user of the binding must.
   */
  @NonNull
  public final RecyclerView orderReviewShippingDetailsList;

  @NonNull
  public final ImageView orderReviewTimeSlotIcon;

  @NonNull
  public final TextView orderReviewTimeSlotText;

  /**
   * Typed as ImageView, not Button, since bind looks it up as an ImageView; Button-only methods
   * are not available through this field.
   */
  @NonNull
  public final ImageView orderReviewViewShipmentDetailsButton;

  @NonNull
  public final TextView orderSummaryItemsText;

  @NonNull
  public final Group prop65Container;

  @NonNull
  public final TextView prop65WarningHeader;

  @NonNull
  public final ImageView prop65WarningIcon;

  @NonNull
  public final TextView prop65WarningText;

  @NonNull
  public final Barrier prop65WarrningBarrier;

  @NonNull
  public final Button viewItemsButton;

  /**
   * Private and called only at the end of bind, after every lookup returned non-null, so no field
   * of a built instance is null and none ever changes.
   */
  private FragmentOrderReviewBinding(@NonNull CardView rootView, @NonNull CardView orderReviewCard,
      @NonNull Barrier orderReviewContactInfoBarrier,
      @NonNull KdsDivider orderReviewContactInfoBottomBarBorder,
      @NonNull ImageView orderReviewContactInfoIcon, @NonNull TextView orderReviewContactInfoText,
      @NonNull KdsDivider orderReviewFulfillmentBottomBarBorder,
      @NonNull Barrier orderReviewFulfillmentBottomBarrier,
      @NonNull ImageView orderReviewFulfillmentIcon, @NonNull TextView orderReviewFulfillmentText,
      @NonNull TextView orderReviewHeader, @NonNull ImageView orderReviewItemsIcon,
      @NonNull ProgressBar orderReviewProgressBar,
      @NonNull KdsDivider orderReviewProp65BottomBarBorder,
      @NonNull Group orderReviewShipmentDetailsListGroup,
      @NonNull KdsDivider orderReviewShipmentDetailsListTopDivider,
      @NonNull Group orderReviewShipmentDetailsView, @NonNull ImageView orderReviewShipmentIcon,
      @NonNull TextView orderReviewShipmentText,
      @NonNull RecyclerView orderReviewShippingDetailsList,
      @NonNull ImageView orderReviewTimeSlotIcon, @NonNull TextView orderReviewTimeSlotText,
      @NonNull ImageView orderReviewViewShipmentDetailsButton,
      @NonNull TextView orderSummaryItemsText, @NonNull Group prop65Container,
      @NonNull TextView prop65WarningHeader, @NonNull ImageView prop65WarningIcon,
      @NonNull TextView prop65WarningText, @NonNull Barrier prop65WarrningBarrier,
      @NonNull Button viewItemsButton) {
    this.rootView = rootView;
    this.orderReviewCard = orderReviewCard;
    this.orderReviewContactInfoBarrier = orderReviewContactInfoBarrier;
    this.orderReviewContactInfoBottomBarBorder = orderReviewContactInfoBottomBarBorder;
    this.orderReviewContactInfoIcon = orderReviewContactInfoIcon;
    this.orderReviewContactInfoText = orderReviewContactInfoText;
    this.orderReviewFulfillmentBottomBarBorder = orderReviewFulfillmentBottomBarBorder;
    this.orderReviewFulfillmentBottomBarrier = orderReviewFulfillmentBottomBarrier;
    this.orderReviewFulfillmentIcon = orderReviewFulfillmentIcon;
    this.orderReviewFulfillmentText = orderReviewFulfillmentText;
    this.orderReviewHeader = orderReviewHeader;
    this.orderReviewItemsIcon = orderReviewItemsIcon;
    this.orderReviewProgressBar = orderReviewProgressBar;
    this.orderReviewProp65BottomBarBorder = orderReviewProp65BottomBarBorder;
    this.orderReviewShipmentDetailsListGroup = orderReviewShipmentDetailsListGroup;
    this.orderReviewShipmentDetailsListTopDivider = orderReviewShipmentDetailsListTopDivider;
    this.orderReviewShipmentDetailsView = orderReviewShipmentDetailsView;
    this.orderReviewShipmentIcon = orderReviewShipmentIcon;
    this.orderReviewShipmentText = orderReviewShipmentText;
    this.orderReviewShippingDetailsList = orderReviewShippingDetailsList;
    this.orderReviewTimeSlotIcon = orderReviewTimeSlotIcon;
    this.orderReviewTimeSlotText = orderReviewTimeSlotText;
    this.orderReviewViewShipmentDetailsButton = orderReviewViewShipmentDetailsButton;
    this.orderSummaryItemsText = orderSummaryItemsText;
    this.prop65Container = prop65Container;
    this.prop65WarningHeader = prop65WarningHeader;
    this.prop65WarningIcon = prop65WarningIcon;
    this.prop65WarningText = prop65WarningText;
    this.prop65WarrningBarrier = prop65WarrningBarrier;
    this.viewItemsButton = viewItemsButton;
  }

  /**
   * Returns the CardView that bind received, the same instance held in orderReviewCard.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and the inflater has no parent from
   * which to build layout params.
   */
  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so this method, not the inflater, decides when to attach; a non-null
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind that throws leaves the inflated view in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree of this layout, whether just inflated or inflated elsewhere; rootView
   * must be a CardView, since it is cast before any lookup.
   */
  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being tried, which
    // the lines after the block turn into the error message; a full success returns from inside
    // and never reaches them.
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // ID is checked; the card needs no lookup because it is the root itself.
      CardView orderReviewCard = (CardView) rootView;

      id = R.id.order_review_contact_info_barrier;
      // Each lookup's declared type must match the class of the element in the layout, or the
      // assignment throws ClassCastException rather than yielding null.
      Barrier orderReviewContactInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewContactInfoBarrier == null) {
        break missingId;
      }

      id = R.id.order_review_contact_info_bottom_bar_border;
      KdsDivider orderReviewContactInfoBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewContactInfoBottomBarBorder == null) {
        break missingId;
      }

      id = R.id.order_review_contact_info_icon;
      ImageView orderReviewContactInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewContactInfoIcon == null) {
        break missingId;
      }

      id = R.id.order_review_contact_info_text;
      TextView orderReviewContactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewContactInfoText == null) {
        break missingId;
      }

      id = R.id.order_review_fulfillment_bottom_bar_border;
      KdsDivider orderReviewFulfillmentBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewFulfillmentBottomBarBorder == null) {
        break missingId;
      }

      id = R.id.order_review_fulfillment_bottom_barrier;
      Barrier orderReviewFulfillmentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewFulfillmentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.order_review_fulfillment_icon;
      ImageView orderReviewFulfillmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewFulfillmentIcon == null) {
        break missingId;
      }

      id = R.id.order_review_fulfillment_text;
      TextView orderReviewFulfillmentText = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewFulfillmentText == null) {
        break missingId;
      }

      // The first lookup that returns null ends bind, so the error names only that ID even if
      // later ones are missing too. For example, if both the header and the time slot text are
      // absent, the message names order_review_header, which is checked earlier.
      id = R.id.order_review_header;
      TextView orderReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewHeader == null) {
        break missingId;
      }

      id = R.id.order_review_items_icon;
      ImageView orderReviewItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewItemsIcon == null) {
        break missingId;
      }

      id = R.id.order_review_progress_bar;
      ProgressBar orderReviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewProgressBar == null) {
        break missingId;
      }

      id = R.id.order_review_prop_65_bottom_bar_border;
      KdsDivider orderReviewProp65BottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewProp65BottomBarBorder == null) {
        break missingId;
      }

      id = R.id.order_review_shipment_details_list_group;
      Group orderReviewShipmentDetailsListGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShipmentDetailsListGroup == null) {
        break missingId;
      }

      id = R.id.order_review_shipment_details_list_top_divider;
      KdsDivider orderReviewShipmentDetailsListTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShipmentDetailsListTopDivider == null) {
        break missingId;
      }

      // Found as a Group, so it references other views by ID rather than containing them; the
      // views it covers still need their own lookups from rootView.
      id = R.id.order_review_shipment_details_view;
      Group orderReviewShipmentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShipmentDetailsView == null) {
        break missingId;
      }

      id = R.id.order_review_shipment_icon;
      ImageView orderReviewShipmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShipmentIcon == null) {
        break missingId;
      }

      id = R.id.order_review_shipment_text;
      TextView orderReviewShipmentText = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShipmentText == null) {
        break missingId;
      }

      // Required like every other view here, since no lookup in bind is optional: a layout without
      // this ID cannot be bound by this class.
      id = R.id.order_review_shipping_details_list;
      RecyclerView orderReviewShippingDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewShippingDetailsList == null) {
        break missingId;
      }

      id = R.id.order_review_time_slot_icon;
      ImageView orderReviewTimeSlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewTimeSlotIcon == null) {
        break missingId;
      }

      id = R.id.order_review_time_slot_text;
      TextView orderReviewTimeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewTimeSlotText == null) {
        break missingId;
      }

      id = R.id.order_review_view_shipment_details_button;
      ImageView orderReviewViewShipmentDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (orderReviewViewShipmentDetailsButton == null) {
        break missingId;
      }

      id = R.id.order_summary_items_text;
      TextView orderSummaryItemsText = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryItemsText == null) {
        break missingId;
      }

      // prop65Container is also a Group, and the prop 65 header, icon, text and barrier after it
      // are each found by a separate lookup from rootView, not through the Group.
      id = R.id.prop_65_container;
      Group prop65Container = ViewBindings.findChildViewById(rootView, id);
      if (prop65Container == null) {
        break missingId;
      }

      id = R.id.prop_65_warning_header;
      TextView prop65WarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (prop65WarningHeader == null) {
        break missingId;
      }

      id = R.id.prop_65_warning_icon;
      ImageView prop65WarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (prop65WarningIcon == null) {
        break missingId;
      }

      id = R.id.prop_65_warning_text;
      TextView prop65WarningText = ViewBindings.findChildViewById(rootView, id);
      if (prop65WarningText == null) {
        break missingId;
      }

      id = R.id.prop_65_warrning_barrier;
      Barrier prop65WarrningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (prop65WarrningBarrier == null) {
        break missingId;
      }

      id = R.id.view_items_button;
      Button viewItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewItemsButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share a type, such as the
      // TextViews and ImageViews, so swapping two of the same type would still compile and bind
      // the wrong views.
      return new FragmentOrderReviewBinding((CardView) rootView, orderReviewCard,
          orderReviewContactInfoBarrier, orderReviewContactInfoBottomBarBorder,
          orderReviewContactInfoIcon, orderReviewContactInfoText,
          orderReviewFulfillmentBottomBarBorder, orderReviewFulfillmentBottomBarrier,
          orderReviewFulfillmentIcon, orderReviewFulfillmentText, orderReviewHeader,
          orderReviewItemsIcon, orderReviewProgressBar, orderReviewProp65BottomBarBorder,
          orderReviewShipmentDetailsListGroup, orderReviewShipmentDetailsListTopDivider,
          orderReviewShipmentDetailsView, orderReviewShipmentIcon, orderReviewShipmentText,
          orderReviewShippingDetailsList, orderReviewTimeSlotIcon, orderReviewTimeSlotText,
          orderReviewViewShipmentDetailsButton, orderSummaryItemsText, prop65Container,
          prop65WarningHeader, prop65WarningIcon, prop65WarningText, prop65WarrningBarrier,
          viewItemsButton);
    }
    // Reached only through a break; getResourceName maps id to its package:type/entry name, so the
    // message points at the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
