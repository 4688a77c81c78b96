/*
 * Wraps the auto-refill prescription card layout, exposing its seven child views as final fields
 * alongside the CardView root. Both inflate overloads lead into bind, which finds each child by id
 * and throws on the first one that is absent. Only after every child is found does bind call the
 * private constructor, so every instance holds non-null references.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class AutoRefillPrescriptionViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to CardView, so the layout's top element must
   * be a CardView or a ClassCastException is thrown after all children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsMessage errorMessage;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView lastFilled;

  @NonNull
  public final TextView prescriptionName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView rxNumber;

  @NonNull
  public final SwitchCompat toggle;

  private AutoRefillPrescriptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull KdsMessage errorMessage, @NonNull Guideline guideLine,
      @NonNull TextView lastFilled, @NonNull TextView prescriptionName,
      @NonNull TextView quantity, @NonNull TextView rxNumber, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.guideLine = guideLine;
    this.lastFilled = lastFilled;
    this.prescriptionName = prescriptionName;
    this.quantity = quantity;
    this.rxNumber = rxNumber;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRefillPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRefillPrescriptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always giving false lets the inflater use parent's layout params for the
    // root without attaching it; attaching happens below only when asked. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auto_refill_prescription_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillPrescriptionViewHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null exits this block. If both last_filled and
    // toggle were absent, id would still hold R.id.last_filled, so only that one is reported.
    missingId: {
      id = R.id.error_message;
      KdsMessage errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.last_filled;
      TextView lastFilled = ViewBindings.findChildViewById(rootView, id);
      if (lastFilled == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rx_number;
      TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxNumber == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new AutoRefillPrescriptionViewHolderBinding((CardView) rootView, errorMessage,
          guideLine, lastFilled, prescriptionName, quantity, rxNumber, toggle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
