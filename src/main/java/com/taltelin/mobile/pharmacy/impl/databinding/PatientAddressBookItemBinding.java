/*
 * Wraps the address-book item layout, whose root is a CardView, and keeps direct references to its
 * icon, inner layout and three text views so callers avoid repeated lookups. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and builds an instance only
 * once all five are found. A missing child ends the search with a NullPointerException naming that
 * id, so a built binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientAddressBookItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as CardView because bind casts the root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView editAddressIcon;

  @NonNull
  public final ConstraintLayout patientAddressBookItemLayout;

  @NonNull
  public final TextView patientAddressBookLabel;

  @NonNull
  public final TextView patientAddressBookLine1;

  @NonNull
  public final TextView patientAddressBookLine2;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private PatientAddressBookItemBinding(@NonNull CardView rootView,
      @NonNull ImageView editAddressIcon, @NonNull ConstraintLayout patientAddressBookItemLayout,
      @NonNull TextView patientAddressBookLabel, @NonNull TextView patientAddressBookLine1,
      @NonNull TextView patientAddressBookLine2) {
    this.rootView = rootView;
    this.editAddressIcon = editAddressIcon;
    this.patientAddressBookItemLayout = patientAddressBookItemLayout;
    this.patientAddressBookLabel = patientAddressBookLabel;
    this.patientAddressBookLine1 = patientAddressBookLine1;
    this.patientAddressBookLine2 = patientAddressBookLine2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false makes
    // the call return the inflated root instead of parent; attaching is done in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.patient_address_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAddressBookItemBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its id is reported below.
    int id;
    // Each break leaves id set to the lookup that failed, and reaching the return below means
    // every lookup succeeded.
    missingId: {
      id = R.id.edit_address_icon;
      ImageView editAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (editAddressIcon == null) {
        break missingId;
      }

      id = R.id.patient_address_book_item_layout;
      ConstraintLayout patientAddressBookItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientAddressBookItemLayout == null) {
        break missingId;
      }

      id = R.id.patient_address_book_label;
      TextView patientAddressBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientAddressBookLabel == null) {
        break missingId;
      }

      id = R.id.patient_address_book_line1;
      TextView patientAddressBookLine1 = ViewBindings.findChildViewById(rootView, id);
      if (patientAddressBookLine1 == null) {
        break missingId;
      }

      id = R.id.patient_address_book_line2;
      TextView patientAddressBookLine2 = ViewBindings.findChildViewById(rootView, id);
      if (patientAddressBookLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new PatientAddressBookItemBinding((CardView) rootView, editAddressIcon,
          patientAddressBookItemLayout, patientAddressBookLabel, patientAddressBookLine1,
          patientAddressBookLine2);
    }
    // For example, if only the label is absent, the search stops at its lookup, id still holds
    // R.id.patient_address_book_label, and this yields that id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
