/*
 * Turns an inflated pharmacy_auto_refill_activity view into typed references. Both inflate
 * overloads end in bind, which looks up each required child by id. It either returns a complete
 * binding or throws an exception naming the first id it could not find. The patient selector is
 * not kept as a raw view but is wrapped in its own nested binding.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the pharmacy_auto_refill_activity layout: the patient selector card over the auto refill
 * screens' container.
 */
public final class PharmacyAutoRefillActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the patient_selector_container view, so callers reach that
   * selector's children through it.
   */
  @NonNull
  public final PatientProfileSelectorBinding patientSelectorContainer;

  @NonNull
  public final FrameLayout contentContainer;

  private PharmacyAutoRefillActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PatientProfileSelectorBinding patientSelectorContainer,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.patientSelectorContainer = patientSelectorContainer;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAutoRefillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAutoRefillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params, while the add
    // happens separately below. A true attachToParent therefore needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.pharmacy_auto_refill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAutoRefillActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // missing view. The lookups run in this order, so the first absent view is the one reported.
    missingId: {
      id = R.id.patient_selector_container;
      View patientSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectorContainer == null) {
        break missingId;
      }
      PatientProfileSelectorBinding binding_patientSelectorContainer =
          PatientProfileSelectorBinding.bind(patientSelectorContainer);
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind fails with ClassCastException when given a root
      // of any other type.
      return new PharmacyAutoRefillActivityBinding((LinearLayout) rootView,
          binding_patientSelectorContainer, contentContainer);
    }
    // getResourceName turns the id back into its package:type/name form for the message, for
    // example a name ending in id/content_container when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
