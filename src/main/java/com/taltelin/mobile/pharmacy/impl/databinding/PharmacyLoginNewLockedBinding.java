/*
 * Gives typed access to a layout rooted in a NonFocusingScrollView that holds five TextViews and a
 * KdsMessage. The inflate overloads end in bind, which resolves the six children by id in a fixed
 * order, then casts the root and builds the binding. If any child is absent, bind throws with that
 * child's resource name instead. Every field is final and non-null once constructed, so callers
 * attach click handling or text directly to these views without further checks.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLoginNewLockedBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * The Id suffix mirrors the R.id name pharmacy_locked_call_support_center_button_id; the field
   * holds the TextView itself, not an integer id. The same holds for the other fields ending in
   * Id.
   */
  @NonNull
  public final TextView pharmacyLockedCallSupportCenterButtonId;

  @NonNull
  public final TextView pharmacyLockedContinueAsGuestButtonId;

  @NonNull
  public final TextView pharmacyLockedInstructionsId;

  /**
   * Unlike its siblings, this is a KdsMessage, so TextView methods are not available on it without
   * knowing that type's own API.
   */
  @NonNull
  public final KdsMessage pharmacyLockedReasonText;

  @NonNull
  public final TextView pharmacyLockedResetQuestionsId;

  /**
   * Looked up like every other child, so removing it from the layout makes bind throw even though
   * it may only be static text.
   */
  @NonNull
  public final TextView pharmacyOrOption;

  private PharmacyLoginNewLockedBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView pharmacyLockedCallSupportCenterButtonId,
      @NonNull TextView pharmacyLockedContinueAsGuestButtonId,
      @NonNull TextView pharmacyLockedInstructionsId, @NonNull KdsMessage pharmacyLockedReasonText,
      @NonNull TextView pharmacyLockedResetQuestionsId, @NonNull TextView pharmacyOrOption) {
    this.rootView = rootView;
    this.pharmacyLockedCallSupportCenterButtonId = pharmacyLockedCallSupportCenterButtonId;
    this.pharmacyLockedContinueAsGuestButtonId = pharmacyLockedContinueAsGuestButtonId;
    this.pharmacyLockedInstructionsId = pharmacyLockedInstructionsId;
    this.pharmacyLockedReasonText = pharmacyLockedReasonText;
    this.pharmacyLockedResetQuestionsId = pharmacyLockedResetQuestionsId;
    this.pharmacyOrOption = pharmacyOrOption;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return this layout's root, which bind expects, even
    // when a parent is given. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.pharmacy_login_new_locked, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // Six lookups run in declaration order and none is skipped. If, for example, both instructions
    // and reason text are missing, the break happens at pharmacy_locked_instructions_id, and only
    // that id is reported.
    missingId: {
      id = R.id.pharmacy_locked_call_support_center_button_id;
      TextView pharmacyLockedCallSupportCenterButtonId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLockedCallSupportCenterButtonId == null) {
        break missingId;
      }

      id = R.id.pharmacy_locked_continue_as_guest_button_id;
      TextView pharmacyLockedContinueAsGuestButtonId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLockedContinueAsGuestButtonId == null) {
        break missingId;
      }

      id = R.id.pharmacy_locked_instructions_id;
      TextView pharmacyLockedInstructionsId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLockedInstructionsId == null) {
        break missingId;
      }

      id = R.id.pharmacy_locked_reason_text;
      KdsMessage pharmacyLockedReasonText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLockedReasonText == null) {
        break missingId;
      }

      id = R.id.pharmacy_locked_reset_questions_id;
      TextView pharmacyLockedResetQuestionsId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLockedResetQuestionsId == null) {
        break missingId;
      }

      id = R.id.pharmacy_or_option;
      TextView pharmacyOrOption = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyOrOption == null) {
        break missingId;
      }

      // The cast follows all six lookups, so a root that is not a NonFocusingScrollView raises
      // ClassCastException only after every child has been found.
      return new PharmacyLoginNewLockedBinding((NonFocusingScrollView) rootView,
          pharmacyLockedCallSupportCenterButtonId, pharmacyLockedContinueAsGuestButtonId,
          pharmacyLockedInstructionsId, pharmacyLockedReasonText, pharmacyLockedResetQuestionsId,
          pharmacyOrOption);
    }
    // The package:type/entry name from getResourceName makes the message identify the view instead
    // of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
