/*
 * Gives typed access to every child view of the delivery confirmation details card layout, so
 * callers reach each one without repeated lookups. The two inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up each child by ID and either
 * returns a binding that holds all of them or throws, naming the first ID it could not find.
 * Fields are final and set once, so a binding always refers to the single tree it was bound to; a
 * new tree needs a new call to bind.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Implementing ViewBinding lets this class be used wherever a generic binding is expected, with
 * getRoot as the shared entry point. Field names follow the layout IDs in camel case
 * (deliver_date_title becomes deliverDateTitle), so renaming an ID in the layout means renaming
 * the matching field and lookup here.
 */
public final class RxDeliveryConfirmationDetailsCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as CardView because bind casts the root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A KdsMessage rather than a TextView, so only that component's own methods apply to it.
   */
  @NonNull
  public final KdsMessage addMobileNumberMessage;

  @NonNull
  public final TextView addMobilePhoneBtn;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views, not content to fill.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView deliverDateTitle;

  @NonNull
  public final TextView deliverWindowTitle;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final ImageView deliveryDateIcon;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryFeeTitle;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryMobilePhone;

  @NonNull
  public final TextView deliveryMobilePhoneBody;

  @NonNull
  public final TextView deliveryWindow;

  @NonNull
  public final ImageView deliveryWindowIcon;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  /**
   * A KdsPrice component rather than a TextView, unlike the other cost fields here.
   */
  @NonNull
  public final KdsPrice estimatedTotal;

  @NonNull
  public final TextView estimatedTotalTitle;

  @NonNull
  public final ImageView mobilePhoneIcon;

  @NonNull
  public final TextView mobilePhoneTitle;

  @NonNull
  public final TextView paymentSummaryHeader;

  @NonNull
  public final TextView prescriptionCost;

  @NonNull
  public final TextView prescriptionCostTitle;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView rxDeliveryDetailsText;

  @NonNull
  public final TextView viewPrescriptionsBtn;

  /**
   * A LinearLayout, so children can be added to or read from it in order.
   */
  @NonNull
  public final LinearLayout viewPrescriptionsContainer;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded. Arguments are positional and many share the type TextView, so swapping two
   * of them still compiles but binds the wrong views. Any added view needs the same position in
   * this signature, the assignments and the call in bind.
   */
  private RxDeliveryConfirmationDetailsCardBinding(@NonNull CardView rootView,
      @NonNull KdsMessage addMobileNumberMessage, @NonNull TextView addMobilePhoneBtn,
      @NonNull Barrier barrier, @NonNull TextView deliverDateTitle,
      @NonNull TextView deliverWindowTitle, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryAddressTitle, @NonNull TextView deliveryDate,
      @NonNull ImageView deliveryDateIcon, @NonNull TextView deliveryFee,
      @NonNull TextView deliveryFeeTitle, @NonNull ImageView deliveryIcon,
      @NonNull TextView deliveryMobilePhone, @NonNull TextView deliveryMobilePhoneBody,
      @NonNull TextView deliveryWindow, @NonNull ImageView deliveryWindowIcon,
      @NonNull View divider, @NonNull KdsPrice estimatedTotal,
      @NonNull TextView estimatedTotalTitle, @NonNull ImageView mobilePhoneIcon,
      @NonNull TextView mobilePhoneTitle, @NonNull TextView paymentSummaryHeader,
      @NonNull TextView prescriptionCost, @NonNull TextView prescriptionCostTitle,
      @NonNull TextView prescriptionCount, @NonNull TextView rxDeliveryDetailsText,
      @NonNull TextView viewPrescriptionsBtn, @NonNull LinearLayout viewPrescriptionsContainer) {
    this.rootView = rootView;
    this.addMobileNumberMessage = addMobileNumberMessage;
    this.addMobilePhoneBtn = addMobilePhoneBtn;
    this.barrier = barrier;
    this.deliverDateTitle = deliverDateTitle;
    this.deliverWindowTitle = deliverWindowTitle;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryDate = deliveryDate;
    this.deliveryDateIcon = deliveryDateIcon;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeTitle = deliveryFeeTitle;
    this.deliveryIcon = deliveryIcon;
    this.deliveryMobilePhone = deliveryMobilePhone;
    this.deliveryMobilePhoneBody = deliveryMobilePhoneBody;
    this.deliveryWindow = deliveryWindow;
    this.deliveryWindowIcon = deliveryWindowIcon;
    this.divider = divider;
    this.estimatedTotal = estimatedTotal;
    this.estimatedTotalTitle = estimatedTotalTitle;
    this.mobilePhoneIcon = mobilePhoneIcon;
    this.mobilePhoneTitle = mobilePhoneTitle;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.prescriptionCost = prescriptionCost;
    this.prescriptionCostTitle = prescriptionCostTitle;
    this.prescriptionCount = prescriptionCount;
    this.rxDeliveryDetailsText = rxDeliveryDetailsText;
    this.viewPrescriptionsBtn = viewPrescriptionsBtn;
    this.viewPrescriptionsContainer = viewPrescriptionsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static RxDeliveryConfirmationDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the card is returned detached, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryConfirmationDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, because LayoutInflater returns the parent instead of
    // the new view when attaching. Passing parent still lets the inflater use it to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.rx_delivery_confirmation_details_card, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attachment, so the returned binding and the parent share the same tree.
    return bind(root);
  }

  /**
   * Accepts any view, not only one built by inflate, but the root must be a CardView holding every
   * required child, or this throws. Each lookup is a tree search, so bind once and keep the
   * binding rather than calling this repeatedly.
   */
  @NonNull
  public static RxDeliveryConfirmationDetailsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The only way out of this block other than a break is the return below, so the code after the
    // block runs only when a lookup failed.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // Lookups run in a fixed order, so if both barrier and divider are missing, the error names
      // barrier.
      id = R.id.add_mobile_number_message;
      // findChildViewById is generic, and the cast happens at this assignment. A view with this ID
      // but a different class fails here with a ClassCastException rather than the missing-view
      // message.
      KdsMessage addMobileNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (addMobileNumberMessage == null) {
        break missingId;
      }

      id = R.id.add_mobile_phone_btn;
      TextView addMobilePhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMobilePhoneBtn == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.deliver_date_title;
      TextView deliverDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverDateTitle == null) {
        break missingId;
      }

      id = R.id.deliver_window_title;
      TextView deliverWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverWindowTitle == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_title;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_icon;
      ImageView deliveryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateIcon == null) {
        break missingId;
      }

      id = R.id.delivery_fee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.delivery_fee_title;
      TextView deliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_mobile_phone;
      TextView deliveryMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMobilePhone == null) {
        break missingId;
      }

      id = R.id.delivery_mobile_phone_body;
      TextView deliveryMobilePhoneBody = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMobilePhoneBody == null) {
        break missingId;
      }

      id = R.id.delivery_window;
      TextView deliveryWindow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindow == null) {
        break missingId;
      }

      id = R.id.delivery_window_icon;
      ImageView deliveryWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view class passes here because the local is typed as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.estimated_total;
      KdsPrice estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.estimated_total_title;
      TextView estimatedTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalTitle == null) {
        break missingId;
      }

      id = R.id.mobile_phone_icon;
      ImageView mobilePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneIcon == null) {
        break missingId;
      }

      id = R.id.mobile_phone_title;
      TextView mobilePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTitle == null) {
        break missingId;
      }

      id = R.id.payment_summary_header;
      TextView paymentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryHeader == null) {
        break missingId;
      }

      id = R.id.prescription_cost;
      TextView prescriptionCost = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCost == null) {
        break missingId;
      }

      id = R.id.prescription_cost_title;
      TextView prescriptionCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCostTitle == null) {
        break missingId;
      }

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      id = R.id.rx_delivery_details_text;
      TextView rxDeliveryDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryDetailsText == null) {
        break missingId;
      }

      id = R.id.view_prescriptions_btn;
      TextView viewPrescriptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrescriptionsBtn == null) {
        break missingId;
      }

      id = R.id.view_prescriptions_container;
      LinearLayout viewPrescriptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPrescriptionsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when every child was found.
      // Argument order must match the constructor exactly.
      return new RxDeliveryConfirmationDetailsCardBinding((CardView) rootView,
          addMobileNumberMessage, addMobilePhoneBtn, barrier, deliverDateTitle, deliverWindowTitle,
          deliveryAddress, deliveryAddressTitle, deliveryDate, deliveryDateIcon, deliveryFee,
          deliveryFeeTitle, deliveryIcon, deliveryMobilePhone, deliveryMobilePhoneBody,
          deliveryWindow, deliveryWindowIcon, divider, estimatedTotal, estimatedTotalTitle,
          mobilePhoneIcon, mobilePhoneTitle, paymentSummaryHeader, prescriptionCost,
          prescriptionCostTitle, prescriptionCount, rxDeliveryDetailsText, viewPrescriptionsBtn,
          viewPrescriptionsContainer);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/entry, so the
    // message shows which view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, for example "Missing required view
    // with ID: <package>:id/barrier", so code catching that exception also catches layout
    // mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
