/*
 * Holds typed references to the views of the add_prescription_new_vh layout, whose root is a
 * CardView. inflate builds the view tree and passes its root to bind. bind looks up six child
 * views by id and then either builds a holder through the private constructor or throws, naming
 * the first id it could not find. The fields are final and set once, so a holder always points
 * into one inflated tree.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionNewVhBinding implements ViewBinding {
  /**
   * The same view that was passed to bind and is returned by getRoot; every public field is a view
   * found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionType;

  @NonNull
  public final Guideline deleteGuide;

  @NonNull
  public final ImageView deleteLogo;

  @NonNull
  public final TextView prescriberName;

  @NonNull
  public final TextView prescriberPhone;

  @NonNull
  public final TextView prescriptionName;

  private AddPrescriptionNewVhBinding(@NonNull CardView rootView, @NonNull TextView actionType,
      @NonNull Guideline deleteGuide, @NonNull ImageView deleteLogo,
      @NonNull TextView prescriberName, @NonNull TextView prescriberPhone,
      @NonNull TextView prescriptionName) {
    this.rootView = rootView;
    this.actionType = actionType;
    this.deleteGuide = deleteGuide;
    this.deleteLogo = deleteLogo;
    this.prescriberName = prescriberName;
    this.prescriberPhone = prescriberPhone;
    this.prescriptionName = prescriptionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionNewVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionNewVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attachToRoot false, so the inflater can make layout params
    // that suit it while the add happens in the next step; if attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.add_prescription_new_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionNewVhBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // Lookups run in field order and the first null breaks out of the block, so when several views
    // are missing only the first one's id is reported.
    missingId: {
      id = R.id.action_type;
      TextView actionType = ViewBindings.findChildViewById(rootView, id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.delete_guide;
      Guideline deleteGuide = ViewBindings.findChildViewById(rootView, id);
      if (deleteGuide == null) {
        break missingId;
      }

      id = R.id.delete_logo;
      ImageView deleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogo == null) {
        break missingId;
      }

      id = R.id.prescriber_name;
      TextView prescriberName = ViewBindings.findChildViewById(rootView, id);
      if (prescriberName == null) {
        break missingId;
      }

      id = R.id.prescriber_phone;
      TextView prescriberPhone = ViewBindings.findChildViewById(rootView, id);
      if (prescriberPhone == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionName == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a CardView raises
      // ClassCastException, not the missing-view error.
      return new AddPrescriptionNewVhBinding((CardView) rootView, actionType, deleteGuide,
          deleteLogo, prescriberName, prescriberPhone, prescriptionName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/action_type, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
