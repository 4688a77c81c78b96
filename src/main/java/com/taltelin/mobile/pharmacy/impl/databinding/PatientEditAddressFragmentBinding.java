/*
 * Binds the edit-address screen layout, a ConstraintLayout root with a button container, scrolling
 * content container, save button, empty view, progress bar and the included address form. The form
 * is bound through PatientEditAddressFormBinding.bind, so editAddressForm gives typed access to
 * the inputs inside the include. Lookups run in a fixed order, and the first missing id, whether
 * at this level or inside the form, stops binding with a NullPointerException. A returned binding
 * holds no null views, and both inflate overloads end in bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientEditAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * Child binding whose getRoot is the card found under R.id.edit_address_form; form inputs are
   * reached through it, as in editAddressForm.etCity.
   */
  @NonNull
  public final PatientEditAddressFormBinding editAddressForm;

  @NonNull
  public final Button editAddressSaveBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ProgressBar progressBar;

  private PatientEditAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull NestedScrollView contentContainer,
      @NonNull PatientEditAddressFormBinding editAddressForm, @NonNull Button editAddressSaveBtn,
      @NonNull View emptyView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.contentContainer = contentContainer;
    this.editAddressForm = editAddressForm;
    this.editAddressSaveBtn = editAddressSaveBtn;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and false makes the call return the
    // screen root; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_edit_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientEditAddressFragmentBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.edit_address_form;
      View editAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (editAddressForm == null) {
        break missingId;
      }
      // Runs before the save button, empty view and progress bar lookups. A field missing inside
      // the form, say et_zip_code, therefore throws from the form's bind naming that id even when
      // later views here are also absent.
      PatientEditAddressFormBinding binding_editAddressForm = PatientEditAddressFormBinding.bind(editAddressForm);

      id = R.id.edit_address_save_btn;
      Button editAddressSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAddressSaveBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PatientEditAddressFragmentBinding((ConstraintLayout) rootView, btnContainer,
          contentContainer, binding_editAddressForm, editAddressSaveBtn, emptyView, progressBar);
    }
    // id holds the outer lookup that broke out; failures inside the form never get here, because
    // PatientEditAddressFormBinding.bind throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
