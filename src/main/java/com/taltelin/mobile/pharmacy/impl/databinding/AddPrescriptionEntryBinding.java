/*
 * Binds the views of the add_prescription_entry layout to typed fields, so callers reach each
 * child without doing their own lookups. A caller either uses inflate, which builds the view tree
 * and hands its root to bind, or calls bind directly on a tree already built from this layout.
 * bind resolves each child id under the root in a fixed order and wraps the two included
 * sub-layouts in their own binding types. Only after every lookup succeeds does it construct the
 * instance, so any live object holds every field. The first id that cannot be found stops the
 * lookup and raises an exception naming that id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottleTypeHeader;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final CheckBox easyOpenCheckbox;

  @NonNull
  public final CardView orderDetailsCard;

  @NonNull
  public final LinearLayout orderDetailsContainer;

  @NonNull
  public final TextView orderDetailsHeader;

  @NonNull
  public final KdsSpinner orderTypeSpinner;

  /**
   * Wraps the included patient selector, so that layout's own child views are reached through this
   * nested binding and are not fields of this class.
   */
  @NonNull
  public final PatientProfileSelectorBinding patientSelectorContainer;

  @NonNull
  public final FrameLayout patientSelectorWrapper;

  /**
   * Nested binding for the included pharmacy details layout. The guest entry binding uses the same
   * type, so both screens expose the same pharmacy fields.
   */
  @NonNull
  public final AddPrescriptionPharmacyDetailsBinding pharmacyContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView shippingInfoRecycler;

  /**
   * Private, so bind is the only way to get an instance, and bind checks each view before calling
   * it.
   */
  private AddPrescriptionEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottleTypeHeader, @NonNull FrameLayout buttonContainer,
      @NonNull NestedScrollView content, @NonNull Button continueBtn,
      @NonNull CheckBox easyOpenCheckbox, @NonNull CardView orderDetailsCard,
      @NonNull LinearLayout orderDetailsContainer, @NonNull TextView orderDetailsHeader,
      @NonNull KdsSpinner orderTypeSpinner,
      @NonNull PatientProfileSelectorBinding patientSelectorContainer,
      @NonNull FrameLayout patientSelectorWrapper,
      @NonNull AddPrescriptionPharmacyDetailsBinding pharmacyContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView shippingInfoRecycler) {
    this.rootView = rootView;
    this.bottleTypeHeader = bottleTypeHeader;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.continueBtn = continueBtn;
    this.easyOpenCheckbox = easyOpenCheckbox;
    this.orderDetailsCard = orderDetailsCard;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderDetailsHeader = orderDetailsHeader;
    this.orderTypeSpinner = orderTypeSpinner;
    this.patientSelectorContainer = patientSelectorContainer;
    this.patientSelectorWrapper = patientSelectorWrapper;
    this.pharmacyContent = pharmacyContent;
    this.progressBar = progressBar;
    this.shippingInfoRecycler = shippingInfoRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while the false
    // argument defers adding it to the step below. That step runs only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_prescription_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionEntryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that failed to resolve.
    int id;
    missingId: {
      // The lookups run in a fixed order, and when several views are missing only the first in
      // that order is reported. For example, if both content and progress_bar are absent, the
      // message names content.
      id = R.id.bottle_type_header;
      TextView bottleTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottleTypeHeader == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.easy_open_checkbox;
      CheckBox easyOpenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (easyOpenCheckbox == null) {
        break missingId;
      }

      id = R.id.order_details_card;
      CardView orderDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCard == null) {
        break missingId;
      }

      id = R.id.order_details_container;
      LinearLayout orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }

      id = R.id.order_details_header;
      TextView orderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeader == null) {
        break missingId;
      }

      id = R.id.order_type_spinner;
      KdsSpinner orderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSpinner == null) {
        break missingId;
      }

      id = R.id.patient_selector_container;
      View patientSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout's children. A child missing
      // there throws from that bind, naming its id, before the remaining lookups here run.
      PatientProfileSelectorBinding binding_patientSelectorContainer = PatientProfileSelectorBinding.bind(patientSelectorContainer);

      id = R.id.patient_selector_wrapper;
      FrameLayout patientSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.pharmacy_content;
      View pharmacyContent = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyContent == null) {
        break missingId;
      }
      AddPrescriptionPharmacyDetailsBinding binding_pharmacyContent = AddPrescriptionPharmacyDetailsBinding.bind(pharmacyContent);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shipping_info_recycler;
      RecyclerView shippingInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new AddPrescriptionEntryBinding((ConstraintLayout) rootView, bottleTypeHeader,
          buttonContainer, content, continueBtn, easyOpenCheckbox, orderDetailsCard,
          orderDetailsContainer, orderDetailsHeader, orderTypeSpinner,
          binding_patientSelectorContainer, patientSelectorWrapper, binding_pharmacyContent,
          progressBar, shippingInfoRecycler);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
