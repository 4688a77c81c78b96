/*
 * Binds the add_prescription_confirmation layout, a CardView root with body, header and sub-header
 * TextViews, a logo ImageView and a done Button, to typed public fields. inflate builds the tree
 * and passes its root to bind. bind finds the five children by id, in order of id name. It returns
 * a binding only when all exist, and otherwise throws a NullPointerException naming the first id
 * not found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subHeader;

  private AddPrescriptionConfirmationBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull Button doneBtn, @NonNull TextView header, @NonNull ImageView logo,
      @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.body = body;
    this.doneBtn = doneBtn;
    this.header = header;
    this.logo = logo;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, because inflating with attach true would return the parent instead of
    // the card root that bind needs.
    View root = inflater.inflate(R.layout.add_prescription_confirmation, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionConfirmationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any missing child breaks out with id still set to it. For example, a missing logo leaves id
    // equal to R.id.logo after body, done_btn and header were found.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new AddPrescriptionConfirmationBinding((CardView) rootView, body, doneBtn, header,
          logo, subHeader);
    }
    // getResourceName gives the readable package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
