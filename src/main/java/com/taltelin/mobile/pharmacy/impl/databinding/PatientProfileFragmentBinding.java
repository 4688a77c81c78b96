/*
 * Binds the patient_profile_fragment layout, a ConstraintLayout screen with text sections, a
 * scroll container, an input, two buttons, a progress bar and an embedded patient selector. Both
 * inflate overloads funnel into bind, which looks up twenty child ids in a fixed order and builds
 * the instance only when all are found. The selector is held as a nested
 * PatientProfileSelectorBinding, so its views are reached through patientSelectorContainer rather
 * than as direct fields. A missing id or a failed nested bind stops construction with an
 * exception, so no instance has a null field.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressesOnFile;

  @NonNull
  public final TextView allergiesTitle;

  @NonNull
  public final TextView allergiesValue;

  @NonNull
  public final TextView billingInformation;

  /**
   * This field is typed only as View, so callers get no widget-specific methods. bind requires
   * only that some view with the billing_ruler id exists.
   */
  @NonNull
  public final View billingRuler;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView contactNotifications;

  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * A Guideline is a ConstraintLayout helper that positions other children and draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Button importCardButton;

  @NonNull
  public final TextView insuranceAllergiesWarning;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final TextView insuranceValue;

  /**
   * This is a nested binding rather than a view. Its getRoot returns the MaterialCardView found
   * under patient_selector_container.
   */
  @NonNull
  public final PatientProfileSelectorBinding patientSelectorContainer;

  @NonNull
  public final KdsGenericInput pharmacyProfileShopperCardId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewardsHeaderText;

  @NonNull
  public final TextView rewardsSubtext;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView shippingAndBillingInfoHeader;

  /**
   * The argument order must match the call in bind exactly. Many parameters share the TextView
   * type, so a swapped pair would still compile and silently point fields at the wrong views.
   */
  private PatientProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressesOnFile, @NonNull TextView allergiesTitle,
      @NonNull TextView allergiesValue, @NonNull TextView billingInformation,
      @NonNull View billingRuler, @NonNull FrameLayout buttonContainer,
      @NonNull TextView contactNotifications, @NonNull NestedScrollView contentContainer,
      @NonNull Guideline guideLine, @NonNull Button importCardButton,
      @NonNull TextView insuranceAllergiesWarning, @NonNull TextView insuranceTitle,
      @NonNull TextView insuranceValue,
      @NonNull PatientProfileSelectorBinding patientSelectorContainer,
      @NonNull KdsGenericInput pharmacyProfileShopperCardId, @NonNull ProgressBar progressBar,
      @NonNull TextView rewardsHeaderText, @NonNull TextView rewardsSubtext,
      @NonNull Button saveButton, @NonNull TextView shippingAndBillingInfoHeader) {
    this.rootView = rootView;
    this.addressesOnFile = addressesOnFile;
    this.allergiesTitle = allergiesTitle;
    this.allergiesValue = allergiesValue;
    this.billingInformation = billingInformation;
    this.billingRuler = billingRuler;
    this.buttonContainer = buttonContainer;
    this.contactNotifications = contactNotifications;
    this.contentContainer = contentContainer;
    this.guideLine = guideLine;
    this.importCardButton = importCardButton;
    this.insuranceAllergiesWarning = insuranceAllergiesWarning;
    this.insuranceTitle = insuranceTitle;
    this.insuranceValue = insuranceValue;
    this.patientSelectorContainer = patientSelectorContainer;
    this.pharmacyProfileShopperCardId = pharmacyProfileShopperCardId;
    this.progressBar = progressBar;
    this.rewardsHeaderText = rewardsHeaderText;
    this.rewardsSubtext = rewardsSubtext;
    this.saveButton = saveButton;
    this.shippingAndBillingInfoHeader = shippingAndBillingInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout, which bind needs. A
    // non-null parent still supplies layout params, and attaching to it is done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientProfileFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run in the order below and the first failure wins. For example, if both
    // insurance_title and save_button are absent, the message names insurance_title, because its
    // break happens first.
    missingId: {
      id = R.id.addresses_on_file;
      // If a view with this id exists but is not a TextView, the implicit cast on assignment
      // throws ClassCastException instead of taking the missing-id path. The same holds for every
      // typed lookup here.
      TextView addressesOnFile = ViewBindings.findChildViewById(rootView, id);
      if (addressesOnFile == null) {
        break missingId;
      }

      id = R.id.allergies_title;
      TextView allergiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (allergiesTitle == null) {
        break missingId;
      }

      id = R.id.allergies_value;
      TextView allergiesValue = ViewBindings.findChildViewById(rootView, id);
      if (allergiesValue == null) {
        break missingId;
      }

      id = R.id.billing_information;
      TextView billingInformation = ViewBindings.findChildViewById(rootView, id);
      if (billingInformation == null) {
        break missingId;
      }

      id = R.id.billing_ruler;
      // Because the variable is a plain View, any widget type with this id satisfies the lookup.
      View billingRuler = ViewBindings.findChildViewById(rootView, id);
      if (billingRuler == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contact_notifications;
      TextView contactNotifications = ViewBindings.findChildViewById(rootView, id);
      if (contactNotifications == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.import_card_button;
      Button importCardButton = ViewBindings.findChildViewById(rootView, id);
      if (importCardButton == null) {
        break missingId;
      }

      id = R.id.insurance_allergies_warning;
      TextView insuranceAllergiesWarning = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAllergiesWarning == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.insurance_value;
      TextView insuranceValue = ViewBindings.findChildViewById(rootView, id);
      if (insuranceValue == null) {
        break missingId;
      }

      id = R.id.patient_selector_container;
      // This is looked up as a plain View because it is the root of the included selector layout;
      // the next line wraps it in a binding.
      View patientSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing child inside the selector,
      // such as patient_name, therefore throws from PatientProfileSelectorBinding.bind with that
      // name, even if pharmacy_profile_shopper_card_id is also absent here. That bind also casts
      // the found view to MaterialCardView.
      PatientProfileSelectorBinding binding_patientSelectorContainer = PatientProfileSelectorBinding.bind(patientSelectorContainer);

      id = R.id.pharmacy_profile_shopper_card_id;
      KdsGenericInput pharmacyProfileShopperCardId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyProfileShopperCardId == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewards_header_text;
      TextView rewardsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHeaderText == null) {
        break missingId;
      }

      id = R.id.rewards_subtext;
      TextView rewardsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (rewardsSubtext == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shipping_and_billing_info_header;
      TextView shippingAndBillingInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (shippingAndBillingInfoHeader == null) {
        break missingId;
      }

      // This passes the nested binding_patientSelectorContainer, not the raw view. It also casts
      // the root to ConstraintLayout, so a different root type throws ClassCastException.
      return new PatientProfileFragmentBinding((ConstraintLayout) rootView, addressesOnFile,
          allergiesTitle, allergiesValue, billingInformation, billingRuler, buttonContainer,
          contactNotifications, contentContainer, guideLine, importCardButton,
          insuranceAllergiesWarning, insuranceTitle, insuranceValue, binding_patientSelectorContainer,
          pharmacyProfileShopperCardId, progressBar, rewardsHeaderText, rewardsSubtext, saveButton,
          shippingAndBillingInfoHeader);
    }
    // Only a break reaches this line, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
