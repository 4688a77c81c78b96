/*
 * Binds the contact-info form: a ConstraintLayout root holding a card, a header, first and last
 * name inputs, a phone input, two progress bars, SMS texts, an SMS opt-in checkbox and an opt-in
 * error message. Both inflate overloads create the view tree and end in bind, which resolves
 * twelve children by id, in alphabetical order of id name, and stops at the first one that is
 * absent. The private constructor only stores references, so a binding exists only after every
 * lookup has succeeded. Callers read the fields directly, and no method here changes any view.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView contactInfoCard;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup and no class cast can
   * fail for it.
   */
  @NonNull
  public final View contactInfoColorBlocking;

  /**
   * Both name inputs share one type, so only their ids decide which reference points at which
   * field in the layout.
   */
  @NonNull
  public final KdsNameInput contactInfoFirstName;

  @NonNull
  public final TextView contactInfoHeader;

  @NonNull
  public final KdsNameInput contactInfoLastName;

  /**
   * One of two progress bars; this one and contactInfoProgressBar come from separate ids and are
   * checked independently.
   */
  @NonNull
  public final ProgressBar contactInfoOptInProgressBar;

  @NonNull
  public final KdsPhoneInput contactInfoPhoneField;

  @NonNull
  public final ProgressBar contactInfoProgressBar;

  @NonNull
  public final TextView contactInfoSmsAlreadyOptInText;

  @NonNull
  public final TextView contactInfoSmsInfo;

  @NonNull
  public final KdsMessage contactInfoSmsOptInError;

  @NonNull
  public final CheckBox contactInfoSmsOptinCheckbox;

  /**
   * Private; bind is the only caller and passes thirteen references, the root plus twelve
   * looked-up children.
   */
  private FragmentContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contactInfoCard, @NonNull View contactInfoColorBlocking,
      @NonNull KdsNameInput contactInfoFirstName, @NonNull TextView contactInfoHeader,
      @NonNull KdsNameInput contactInfoLastName, @NonNull ProgressBar contactInfoOptInProgressBar,
      @NonNull KdsPhoneInput contactInfoPhoneField, @NonNull ProgressBar contactInfoProgressBar,
      @NonNull TextView contactInfoSmsAlreadyOptInText, @NonNull TextView contactInfoSmsInfo,
      @NonNull KdsMessage contactInfoSmsOptInError, @NonNull CheckBox contactInfoSmsOptinCheckbox) {
    this.rootView = rootView;
    this.contactInfoCard = contactInfoCard;
    this.contactInfoColorBlocking = contactInfoColorBlocking;
    this.contactInfoFirstName = contactInfoFirstName;
    this.contactInfoHeader = contactInfoHeader;
    this.contactInfoLastName = contactInfoLastName;
    this.contactInfoOptInProgressBar = contactInfoOptInProgressBar;
    this.contactInfoPhoneField = contactInfoPhoneField;
    this.contactInfoProgressBar = contactInfoProgressBar;
    this.contactInfoSmsAlreadyOptInText = contactInfoSmsAlreadyOptInText;
    this.contactInfoSmsInfo = contactInfoSmsInfo;
    this.contactInfoSmsOptInError = contactInfoSmsOptInError;
    this.contactInfoSmsOptinCheckbox = contactInfoSmsOptinCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens below and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.contact_info_card;
      CardView contactInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoCard == null) {
        break missingId;
      }

      id = R.id.contact_info_color_blocking;
      View contactInfoColorBlocking = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoColorBlocking == null) {
        break missingId;
      }

      id = R.id.contact_info_first_name;
      // Assigning the generic lookup result to the name-input type casts it, so a view with this
      // id but another class throws ClassCastException here rather than reaching the null check.
      KdsNameInput contactInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoFirstName == null) {
        break missingId;
      }

      id = R.id.contact_info_header;
      TextView contactInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = R.id.contact_info_last_name;
      KdsNameInput contactInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLastName == null) {
        break missingId;
      }

      id = R.id.contact_info_opt_in_progress_bar;
      ProgressBar contactInfoOptInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoOptInProgressBar == null) {
        break missingId;
      }

      id = R.id.contact_info_phone_field;
      KdsPhoneInput contactInfoPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPhoneField == null) {
        break missingId;
      }

      id = R.id.contact_info_progress_bar;
      ProgressBar contactInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.contact_info_sms_already_opt_in_text;
      TextView contactInfoSmsAlreadyOptInText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSmsAlreadyOptInText == null) {
        break missingId;
      }

      id = R.id.contact_info_sms_info;
      TextView contactInfoSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSmsInfo == null) {
        break missingId;
      }

      // Resolved before the checkbox, so when both are absent only this id appears in the message.
      id = R.id.contact_info_sms_opt_in_error;
      KdsMessage contactInfoSmsOptInError = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSmsOptInError == null) {
        break missingId;
      }

      id = R.id.contact_info_sms_optin_checkbox;
      CheckBox contactInfoSmsOptinCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSmsOptinCheckbox == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all twelve lookups pass.
      return new FragmentContactInfoBinding((ConstraintLayout) rootView, contactInfoCard,
          contactInfoColorBlocking, contactInfoFirstName, contactInfoHeader, contactInfoLastName,
          contactInfoOptInProgressBar, contactInfoPhoneField, contactInfoProgressBar,
          contactInfoSmsAlreadyOptInText, contactInfoSmsInfo, contactInfoSmsOptInError,
          contactInfoSmsOptinCheckbox);
    }
    // Worked case: a layout that lacks only contact_info_phone_field passes six lookups, breaks at
    // the seventh, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
