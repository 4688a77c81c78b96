/*
 * Gives typed access to the views of the contact_us_fragment layout, the customer service comment
 * form. inflate creates the layout and hands its root to bind. bind looks up twelve child views by
 * id in a fixed order and builds the binding only when every one is found; otherwise it throws
 * with the first missing id. The root must be a CoordinatorLayout, because bind casts it, and that
 * one root object fills both rootView and customerServiceRootView.
 */
package com.taltelin.mobile.customerfeedback.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.customerfeedback.impl.R;

/**
 * Binds the contact_us_fragment layout: the comment form to customer service (name, email, card number, phone, reason, store, comment, device information share box).
 */
public final class ContactUsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments. It is
   * not looked up among the children.
   */
  @NonNull
  public final CoordinatorLayout customerServiceRootView;

  @NonNull
  public final TextView storeInformationHeader;

  @NonNull
  public final TextView customerServiceStoreIdSelector;

  @NonNull
  public final KdsNameInput customerServiceFirstNameField;

  @NonNull
  public final KdsNameInput customerServiceLastNameField;

  @NonNull
  public final KdsEmailInput customerServiceEmailField;

  @NonNull
  public final KdsGenericInput customerServiceCardNumberField;

  @NonNull
  public final KdsPhoneInput customerServicePhoneField;

  @NonNull
  public final KdsSpinner customerServiceReasonSpinner;

  @NonNull
  public final KdsGenericInput customerServiceCommentField;

  @NonNull
  public final CheckBox customerServiceShareDeviceInfoId;

  @NonNull
  public final TextView customerServiceShareDeviceInfoExplanationId;

  @NonNull
  public final Button customerServiceSubmit;

  /**
   * Only bind calls this private constructor, and only after all twelve lookups returned a view,
   * so every field is non-null once a binding exists.
   */
  private ContactUsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout customerServiceRootView, @NonNull TextView storeInformationHeader, @NonNull TextView customerServiceStoreIdSelector, @NonNull KdsNameInput customerServiceFirstNameField, @NonNull KdsNameInput customerServiceLastNameField, @NonNull KdsEmailInput customerServiceEmailField, @NonNull KdsGenericInput customerServiceCardNumberField, @NonNull KdsPhoneInput customerServicePhoneField, @NonNull KdsSpinner customerServiceReasonSpinner, @NonNull KdsGenericInput customerServiceCommentField, @NonNull CheckBox customerServiceShareDeviceInfoId, @NonNull TextView customerServiceShareDeviceInfoExplanationId, @NonNull Button customerServiceSubmit) {
    this.rootView = rootView;
    this.customerServiceRootView = customerServiceRootView;
    this.storeInformationHeader = storeInformationHeader;
    this.customerServiceStoreIdSelector = customerServiceStoreIdSelector;
    this.customerServiceFirstNameField = customerServiceFirstNameField;
    this.customerServiceLastNameField = customerServiceLastNameField;
    this.customerServiceEmailField = customerServiceEmailField;
    this.customerServiceCardNumberField = customerServiceCardNumberField;
    this.customerServicePhoneField = customerServicePhoneField;
    this.customerServiceReasonSpinner = customerServiceReasonSpinner;
    this.customerServiceCommentField = customerServiceCommentField;
    this.customerServiceShareDeviceInfoId = customerServiceShareDeviceInfoId;
    this.customerServiceShareDeviceInfoExplanationId = customerServiceShareDeviceInfoExplanationId;
    this.customerServiceSubmit = customerServiceSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters. The container that later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Adding happens on the following line,
    // so attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_us_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that came back null.
    int id;
    // Each lookup either passes or breaks out to the throw below. The first missing view stops the
    // chain, so later views are not checked and only one missing id is reported even if several
    // are absent.
    missingId: {
      id = R.id.store_information_header;
      // findChildViewById returns the view as the type of the variable it is assigned to. If a
      // view with this id has another class, the assignment throws ClassCastException instead of
      // reaching the missing-id message.
      TextView storeInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeInformationHeader == null) {
        break missingId;
      }
      id = R.id.customer_service_store_id_selector;
      TextView customerServiceStoreIdSelector = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceStoreIdSelector == null) {
        break missingId;
      }
      id = R.id.customer_service_first_name_field;
      KdsNameInput customerServiceFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceFirstNameField == null) {
        break missingId;
      }
      id = R.id.customer_service_last_name_field;
      KdsNameInput customerServiceLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLastNameField == null) {
        break missingId;
      }
      id = R.id.customer_service_email_field;
      KdsEmailInput customerServiceEmailField = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceEmailField == null) {
        break missingId;
      }
      id = R.id.customer_service_card_number_field;
      KdsGenericInput customerServiceCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceCardNumberField == null) {
        break missingId;
      }
      id = R.id.customer_service_phone_field;
      KdsPhoneInput customerServicePhoneField = ViewBindings.findChildViewById(rootView, id);
      if (customerServicePhoneField == null) {
        break missingId;
      }
      id = R.id.customer_service_reason_spinner;
      KdsSpinner customerServiceReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceReasonSpinner == null) {
        break missingId;
      }
      id = R.id.customer_service_comment_field;
      KdsGenericInput customerServiceCommentField = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceCommentField == null) {
        break missingId;
      }
      id = R.id.customer_service_share_device_info_id;
      CheckBox customerServiceShareDeviceInfoId = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceShareDeviceInfoId == null) {
        break missingId;
      }
      id = R.id.customer_service_share_device_info_explanation_id;
      TextView customerServiceShareDeviceInfoExplanationId = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceShareDeviceInfoExplanationId == null) {
        break missingId;
      }
      id = R.id.customer_service_submit;
      Button customerServiceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceSubmit == null) {
        break missingId;
      }
      // The first and second arguments are the same root cast to CoordinatorLayout. A root of
      // another class throws ClassCastException here, after all twelve lookups have already
      // succeeded.
      return new ContactUsFragmentBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, storeInformationHeader, customerServiceStoreIdSelector, customerServiceFirstNameField, customerServiceLastNameField, customerServiceEmailField, customerServiceCardNumberField, customerServicePhoneField, customerServiceReasonSpinner, customerServiceCommentField, customerServiceShareDeviceInfoId, customerServiceShareDeviceInfoExplanationId, customerServiceSubmit);
    }
    // Worked case: if the email input is missing, the chain passes the header, the store selector
    // and both name inputs, then breaks with id set to customer_service_email_field. The message
    // reads Missing required view with ID: followed by package:id/customer_service_email_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
