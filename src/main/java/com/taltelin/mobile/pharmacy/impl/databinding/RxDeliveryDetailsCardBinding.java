/*
 * Holds typed references to the views of the rx_delivery_details_card layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by resource id in a fixed order and builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. Every field is final, so
 * one instance stays tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Instances come only from bind, because the constructor is private and every field is set once
 * there.
 */
public final class RxDeliveryDetailsCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardWrapper, since bind uses the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final KdsMessage addMobileNumberMessage;

  /**
   * A ConstraintLayout helper that positions siblings rather than showing content, yet bind still
   * requires it, so a layout without R.id.barrier makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not found by id: bind sets it to the root itself, so it and getRoot() give the same card.
   */
  @NonNull
  public final MaterialCardView cardWrapper;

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
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryMobilePhone;

  @NonNull
  public final TextView deliveryMobilePhoneBody;

  @NonNull
  public final TextView deliveryWindow;

  @NonNull
  public final ImageView deliveryWindowIcon;

  @NonNull
  public final ImageView mobilePhoneIcon;

  @NonNull
  public final TextView mobilePhoneTitle;

  @NonNull
  public final TextView pharmacistConsultationBody;

  @NonNull
  public final ImageView pharmacistConsultationIcon;

  @NonNull
  public final TextView pharmacistConsultationTitle;

  @NonNull
  public final TextView pharmacyPhoneNumber;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView rxDeliveryDetailsText;

  @NonNull
  public final TextView signatureRequiredBody;

  @NonNull
  public final ImageView signatureRequiredIcon;

  @NonNull
  public final TextView signatureRequiredTitle;

  /**
   * Declared as a TextView, so the view under view_prescriptions_btn must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView viewPrescriptionsBtn;

  @NonNull
  public final LinearLayout viewPrescriptionsContainer;

  private RxDeliveryDetailsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull KdsMessage addMobileNumberMessage, @NonNull Barrier barrier,
      @NonNull MaterialCardView cardWrapper, @NonNull TextView deliverDateTitle,
      @NonNull TextView deliverWindowTitle, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryAddressTitle, @NonNull TextView deliveryDate,
      @NonNull ImageView deliveryDateIcon, @NonNull ImageView deliveryIcon,
      @NonNull TextView deliveryMobilePhone, @NonNull TextView deliveryMobilePhoneBody,
      @NonNull TextView deliveryWindow, @NonNull ImageView deliveryWindowIcon,
      @NonNull ImageView mobilePhoneIcon, @NonNull TextView mobilePhoneTitle,
      @NonNull TextView pharmacistConsultationBody,
      @NonNull ImageView pharmacistConsultationIcon,
      @NonNull TextView pharmacistConsultationTitle, @NonNull TextView pharmacyPhoneNumber,
      @NonNull TextView prescriptionCount, @NonNull TextView rxDeliveryDetailsText,
      @NonNull TextView signatureRequiredBody, @NonNull ImageView signatureRequiredIcon,
      @NonNull TextView signatureRequiredTitle, @NonNull TextView viewPrescriptionsBtn,
      @NonNull LinearLayout viewPrescriptionsContainer) {
    this.rootView = rootView;
    this.addMobileNumberMessage = addMobileNumberMessage;
    this.barrier = barrier;
    this.cardWrapper = cardWrapper;
    this.deliverDateTitle = deliverDateTitle;
    this.deliverWindowTitle = deliverWindowTitle;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryDate = deliveryDate;
    this.deliveryDateIcon = deliveryDateIcon;
    this.deliveryIcon = deliveryIcon;
    this.deliveryMobilePhone = deliveryMobilePhone;
    this.deliveryMobilePhoneBody = deliveryMobilePhoneBody;
    this.deliveryWindow = deliveryWindow;
    this.deliveryWindowIcon = deliveryWindowIcon;
    this.mobilePhoneIcon = mobilePhoneIcon;
    this.mobilePhoneTitle = mobilePhoneTitle;
    this.pharmacistConsultationBody = pharmacistConsultationBody;
    this.pharmacistConsultationIcon = pharmacistConsultationIcon;
    this.pharmacistConsultationTitle = pharmacistConsultationTitle;
    this.pharmacyPhoneNumber = pharmacyPhoneNumber;
    this.prescriptionCount = prescriptionCount;
    this.rxDeliveryDetailsText = rxDeliveryDetailsText;
    this.signatureRequiredBody = signatureRequiredBody;
    this.signatureRequiredIcon = signatureRequiredIcon;
    this.signatureRequiredTitle = signatureRequiredTitle;
    this.viewPrescriptionsBtn = viewPrescriptionsBtn;
    this.viewPrescriptionsContainer = viewPrescriptionsContainer;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to the concrete MaterialCardView, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root's layout_ attributes are not turned into
    // LayoutParams by any parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView
   * dereferences it.
   */
  @NonNull
  public static RxDeliveryDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent can still generate LayoutParams
    // for the root while inflate returns the root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.rx_delivery_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws for a missing child, the
    // root has already been attached.
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, or the cast below throws ClassCastException.
   */
  @NonNull
  public static RxDeliveryDetailsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out with id still holding the
    // missing view's id, skipping the return and falling through to the throw.
    missingId: {
      id = R.id.add_mobile_number_message;
      // findChildViewById searches the views under rootView for the id. The generic result is cast
      // by assignment, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      KdsMessage addMobileNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (addMobileNumberMessage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // No lookup and no change to id here: the card is the root, so this step cannot break out.
      MaterialCardView cardWrapper = (MaterialCardView) rootView;

      // Lookups run in a fixed order, and only the first failure is reported; if both
      // delivery_date and signature_required_title were absent, the message would name
      // delivery_date, since its lookup runs earlier.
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

      id = R.id.pharmacist_consultation_body;
      TextView pharmacistConsultationBody = ViewBindings.findChildViewById(rootView, id);
      if (pharmacistConsultationBody == null) {
        break missingId;
      }

      id = R.id.pharmacist_consultation_icon;
      ImageView pharmacistConsultationIcon = ViewBindings.findChildViewById(rootView, id);
      if (pharmacistConsultationIcon == null) {
        break missingId;
      }

      id = R.id.pharmacist_consultation_title;
      TextView pharmacistConsultationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pharmacistConsultationTitle == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_number;
      TextView pharmacyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhoneNumber == null) {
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

      id = R.id.signature_required_title;
      TextView signatureRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatureRequiredTitle == null) {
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

      // Reached only when all 26 lookups returned non-null. The root is cast again for the
      // rootView parameter, so rootView and cardWrapper hold the same object.
      return new RxDeliveryDetailsCardBinding((MaterialCardView) rootView, addMobileNumberMessage,
          barrier, cardWrapper, deliverDateTitle, deliverWindowTitle, deliveryAddress,
          deliveryAddressTitle, deliveryDate, deliveryDateIcon, deliveryIcon, deliveryMobilePhone,
          deliveryMobilePhoneBody, deliveryWindow, deliveryWindowIcon, mobilePhoneIcon,
          mobilePhoneTitle, pharmacistConsultationBody, pharmacistConsultationIcon,
          pharmacistConsultationTitle, pharmacyPhoneNumber, prescriptionCount,
          rxDeliveryDetailsText, signatureRequiredBody, signatureRequiredIcon,
          signatureRequiredTitle, viewPrescriptionsBtn, viewPrescriptionsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block; concat
    // appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
