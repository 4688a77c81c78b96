/*
 * Binds the add_prescription_dialog layout, a CardView root, to typed fields for its thirteen
 * children. The children are a KdsSpinner, an add Button, text, name and phone inputs, a refill
 * CheckBox, two ConstraintLayout Groups, a Barrier and a KdsMessage. inflate builds the tree and
 * passes its root to bind. bind looks up every child by id, in order of id name, and builds the
 * binding only when all thirteen exist. A single missing child makes it throw a
 * NullPointerException naming that id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsSpinner actionSpinner;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final KdsGenericInput nameOfMedication;

  @NonNull
  public final KdsNameInput nameOfPrescriber;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so callers can show or hide a set of inputs through one field.
   */
  @NonNull
  public final Group newPrescriptionGroup;

  @NonNull
  public final KdsGenericInput pharmacyName;

  @NonNull
  public final KdsPhoneInput pharmacyPhone;

  @NonNull
  public final KdsPhoneInput phoneOfPrescriber;

  @NonNull
  public final KdsGenericInput prescriptionNumber;

  @NonNull
  public final CheckBox refillNowCheck;

  @NonNull
  public final Group transferPrescriptionGroup;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references; it
   * is bound as a view even though it draws nothing.
   */
  @NonNull
  public final Barrier warningBarrier;

  @NonNull
  public final KdsMessage warningMessage;

  private AddPrescriptionDialogBinding(@NonNull CardView rootView,
      @NonNull KdsSpinner actionSpinner, @NonNull Button addBtn,
      @NonNull KdsGenericInput nameOfMedication, @NonNull KdsNameInput nameOfPrescriber,
      @NonNull Group newPrescriptionGroup, @NonNull KdsGenericInput pharmacyName,
      @NonNull KdsPhoneInput pharmacyPhone, @NonNull KdsPhoneInput phoneOfPrescriber,
      @NonNull KdsGenericInput prescriptionNumber, @NonNull CheckBox refillNowCheck,
      @NonNull Group transferPrescriptionGroup, @NonNull Barrier warningBarrier,
      @NonNull KdsMessage warningMessage) {
    this.rootView = rootView;
    this.actionSpinner = actionSpinner;
    this.addBtn = addBtn;
    this.nameOfMedication = nameOfMedication;
    this.nameOfPrescriber = nameOfPrescriber;
    this.newPrescriptionGroup = newPrescriptionGroup;
    this.pharmacyName = pharmacyName;
    this.pharmacyPhone = pharmacyPhone;
    this.phoneOfPrescriber = phoneOfPrescriber;
    this.prescriptionNumber = prescriptionNumber;
    this.refillNowCheck = refillNowCheck;
    this.transferPrescriptionGroup = transferPrescriptionGroup;
    this.warningBarrier = warningBarrier;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the card is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because inflating with attach true would return the parent rather
    // than the card root passed to bind.
    View root = inflater.inflate(R.layout.add_prescription_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null, which breaks out of this block with id naming that view. For
    // example, if pharmacy_phone is missing, six earlier views are found, and the error names
    // R.id.pharmacy_phone even if later views are also missing.
    missingId: {
      id = R.id.action_spinner;
      // findChildViewById returns the view already typed as the variable's class, so a view with
      // this id but of another type would fail with ClassCastException rather than the
      // missing-view error.
      KdsSpinner actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.name_of_medication;
      KdsGenericInput nameOfMedication = ViewBindings.findChildViewById(rootView, id);
      if (nameOfMedication == null) {
        break missingId;
      }

      id = R.id.name_of_prescriber;
      KdsNameInput nameOfPrescriber = ViewBindings.findChildViewById(rootView, id);
      if (nameOfPrescriber == null) {
        break missingId;
      }

      id = R.id.new_prescription_group;
      // Helper widgets such as this Group are looked up exactly like ordinary views, so one
      // missing from the layout fails binding too.
      Group newPrescriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (newPrescriptionGroup == null) {
        break missingId;
      }

      id = R.id.pharmacy_name;
      KdsGenericInput pharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone;
      KdsPhoneInput pharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhone == null) {
        break missingId;
      }

      id = R.id.phone_of_prescriber;
      KdsPhoneInput phoneOfPrescriber = ViewBindings.findChildViewById(rootView, id);
      if (phoneOfPrescriber == null) {
        break missingId;
      }

      id = R.id.prescription_number;
      KdsGenericInput prescriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionNumber == null) {
        break missingId;
      }

      id = R.id.refill_now_check;
      CheckBox refillNowCheck = ViewBindings.findChildViewById(rootView, id);
      if (refillNowCheck == null) {
        break missingId;
      }

      id = R.id.transfer_prescription_group;
      Group transferPrescriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferPrescriptionGroup == null) {
        break missingId;
      }

      id = R.id.warning_barrier;
      // The Barrier is required like any other child, even though callers may never read it.
      Barrier warningBarrier = ViewBindings.findChildViewById(rootView, id);
      if (warningBarrier == null) {
        break missingId;
      }

      id = R.id.warning_message;
      KdsMessage warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root to be a
      // CardView, or it throws ClassCastException.
      return new AddPrescriptionDialogBinding((CardView) rootView, actionSpinner, addBtn,
          nameOfMedication, nameOfPrescriber, newPrescriptionGroup, pharmacyName, pharmacyPhone,
          phoneOfPrescriber, prescriptionNumber, refillNowCheck, transferPrescriptionGroup,
          warningBarrier, warningMessage);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
