/*
 * Binds the four text views of the enable-device-security dialog layout to typed fields, so
 * callers do not need their own lookups. Both inflate methods create the view tree and pass it to
 * bind. bind looks each child up by id in a fixed order, casts the root to ConstraintLayout and
 * hands everything to the private constructor. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

/**
 * Typed references to the views of fragment_taltelin_pay_enable_device_security. All five are
 * non-null once built, because bind throws instead of returning a partial binding.
 */
public final class FragmentTaltelinPayEnableDeviceSecurityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taltelinPayDialogBody;

  @NonNull
  public final TextView taltelinPayDialogCancelBtn;

  @NonNull
  public final TextView taltelinPayDialogHeader;

  @NonNull
  public final TextView taltelinPayDialogOpenSettings;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentTaltelinPayEnableDeviceSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taltelinPayDialogBody, @NonNull TextView taltelinPayDialogCancelBtn,
      @NonNull TextView taltelinPayDialogHeader, @NonNull TextView taltelinPayDialogOpenSettings) {
    this.rootView = rootView;
    this.taltelinPayDialogBody = taltelinPayDialogBody;
    this.taltelinPayDialogCancelBtn = taltelinPayDialogCancelBtn;
    this.taltelinPayDialogHeader = taltelinPayDialogHeader;
    this.taltelinPayDialogOpenSettings = taltelinPayDialogOpenSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and attaching is
   * left to the caller.
   */
  @NonNull
  public static FragmentTaltelinPayEnableDeviceSecurityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaltelinPayEnableDeviceSecurityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_taltelin_pay_enable_device_security, parent, false);
    // Attaching happens here instead, and only on request; a true flag needs a non-null parent,
    // and addView appends the root as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaltelinPayEnableDeviceSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw, and id still holds the id of the lookup that
    // failed. For example, if the body is found but the cancel button is not, id ends as
    // R.id.taltelin_pay_dialog_cancel_btn, the message names that view, and the last two lookups
    // never run.
    missingId: {
      id = R.id.taltelin_pay_dialog_body;
      TextView taltelinPayDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (taltelinPayDialogBody == null) {
        break missingId;
      }

      id = R.id.taltelin_pay_dialog_cancel_btn;
      TextView taltelinPayDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (taltelinPayDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.taltelin_pay_dialog_header;
      TextView taltelinPayDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (taltelinPayDialogHeader == null) {
        break missingId;
      }

      id = R.id.taltelin_pay_dialog_open_settings;
      TextView taltelinPayDialogOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (taltelinPayDialogOpenSettings == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentTaltelinPayEnableDeviceSecurityBinding((ConstraintLayout) rootView,
          taltelinPayDialogBody, taltelinPayDialogCancelBtn, taltelinPayDialogHeader,
          taltelinPayDialogOpenSettings);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
