/*
 * Gives typed access to the views of the rxtracker_prescription_status_view layout, so callers can
 * fill them without looking up ids again. Either inflate overload builds the layout and hands its
 * root to bind. bind finds sixteen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Each reference is checked before construction, so a returned
 * binding never holds a null view; a missing id ends bind with an exception naming that id
 * instead. The root must be a ConstraintLayout, because bind casts it.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerPrescriptionStatusViewBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot; bind gets it by casting the
   * view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inProgressContainer;

  @NonNull
  public final TextView inProgressCost;

  @NonNull
  public final TextView inProgressCount;

  @NonNull
  public final TextView inProgressEstCost;

  /**
   * The only title typed as AppCompatTextView, so the layout must supply that class or a subclass
   * for in_progress_title, or bind fails at its lookup.
   */
  @NonNull
  public final AppCompatTextView inProgressTitle;

  @NonNull
  public final LinearLayout onHoldContainer;

  @NonNull
  public final TextView onHoldCount;

  @NonNull
  public final TextView onHoldMsgBody;

  @NonNull
  public final TextView onHoldTitle;

  @NonNull
  public final TextView prescriptionStatusHeader;

  @NonNull
  public final TextView readyCost;

  @NonNull
  public final TextView readyCount;

  @NonNull
  public final TextView readyEstCost;

  @NonNull
  public final ConstraintLayout readyForPickupContainer;

  @NonNull
  public final TextView readyTitle;

  @NonNull
  public final FlexboxLayout statusContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores the references and does no lookups of its own.
   */
  private RxtrackerPrescriptionStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inProgressContainer, @NonNull TextView inProgressCost,
      @NonNull TextView inProgressCount, @NonNull TextView inProgressEstCost,
      @NonNull AppCompatTextView inProgressTitle, @NonNull LinearLayout onHoldContainer,
      @NonNull TextView onHoldCount, @NonNull TextView onHoldMsgBody, @NonNull TextView onHoldTitle,
      @NonNull TextView prescriptionStatusHeader, @NonNull TextView readyCost,
      @NonNull TextView readyCount, @NonNull TextView readyEstCost,
      @NonNull ConstraintLayout readyForPickupContainer, @NonNull TextView readyTitle,
      @NonNull FlexboxLayout statusContainer) {
    this.rootView = rootView;
    this.inProgressContainer = inProgressContainer;
    this.inProgressCost = inProgressCost;
    this.inProgressCount = inProgressCount;
    this.inProgressEstCost = inProgressEstCost;
    this.inProgressTitle = inProgressTitle;
    this.onHoldContainer = onHoldContainer;
    this.onHoldCount = onHoldCount;
    this.onHoldMsgBody = onHoldMsgBody;
    this.onHoldTitle = onHoldTitle;
    this.prescriptionStatusHeader = prescriptionStatusHeader;
    this.readyCost = readyCost;
    this.readyCount = readyCount;
    this.readyEstCost = readyEstCost;
    this.readyForPickupContainer = readyForPickupContainer;
    this.readyTitle = readyTitle;
    this.statusContainer = statusContainer;
  }

  /**
   * Returns the stored root field itself; every bound view was found beneath it, so adding this
   * root to a hierarchy brings all of them along.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static RxtrackerPrescriptionStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params can be built for it;
   * attaching is done separately below. A true attachToParent needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static RxtrackerPrescriptionStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; with true, LayoutInflater would return the parent
    // rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.rxtracker_prescription_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, and returns a binding only when all sixteen views
   * are found. If both on_hold_count and ready_title are absent, the exception names
   * on_hold_count, because the checks run in field order and stop at the first null.
   */
  @NonNull
  public static RxtrackerPrescriptionStatusViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // A labelled block: each null check leaves it with break, and only the return inside exits
    // normally, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.in_progress_container;
      // findChildViewById is generic, and its result is checked against the variable's type here:
      // a view with this id but of another class throws ClassCastException at this assignment
      // rather than yielding null.
      ConstraintLayout inProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressContainer == null) {
        break missingId;
      }

      id = R.id.in_progress_cost;
      TextView inProgressCost = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCost == null) {
        break missingId;
      }

      id = R.id.in_progress_count;
      TextView inProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCount == null) {
        break missingId;
      }

      id = R.id.in_progress_est_cost;
      TextView inProgressEstCost = ViewBindings.findChildViewById(rootView, id);
      if (inProgressEstCost == null) {
        break missingId;
      }

      id = R.id.in_progress_title;
      AppCompatTextView inProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTitle == null) {
        break missingId;
      }

      id = R.id.on_hold_container;
      LinearLayout onHoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContainer == null) {
        break missingId;
      }

      id = R.id.on_hold_count;
      TextView onHoldCount = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCount == null) {
        break missingId;
      }

      id = R.id.on_hold_msg_body;
      TextView onHoldMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (onHoldMsgBody == null) {
        break missingId;
      }

      id = R.id.on_hold_title;
      TextView onHoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (onHoldTitle == null) {
        break missingId;
      }

      id = R.id.prescription_status_header;
      TextView prescriptionStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionStatusHeader == null) {
        break missingId;
      }

      id = R.id.ready_cost;
      TextView readyCost = ViewBindings.findChildViewById(rootView, id);
      if (readyCost == null) {
        break missingId;
      }

      id = R.id.ready_count;
      TextView readyCount = ViewBindings.findChildViewById(rootView, id);
      if (readyCount == null) {
        break missingId;
      }

      id = R.id.ready_est_cost;
      TextView readyEstCost = ViewBindings.findChildViewById(rootView, id);
      if (readyEstCost == null) {
        break missingId;
      }

      id = R.id.ready_for_pickup_container;
      ConstraintLayout readyForPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (readyForPickupContainer == null) {
        break missingId;
      }

      id = R.id.ready_title;
      TextView readyTitle = ViewBindings.findChildViewById(rootView, id);
      if (readyTitle == null) {
        break missingId;
      }

      id = R.id.status_container;
      FlexboxLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new RxtrackerPrescriptionStatusViewBinding((ConstraintLayout) rootView,
          inProgressContainer, inProgressCost, inProgressCount, inProgressEstCost, inProgressTitle,
          onHoldContainer, onHoldCount, onHoldMsgBody, onHoldTitle, prescriptionStatusHeader,
          readyCost, readyCount, readyEstCost, readyForPickupContainer, readyTitle, statusContainer);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
