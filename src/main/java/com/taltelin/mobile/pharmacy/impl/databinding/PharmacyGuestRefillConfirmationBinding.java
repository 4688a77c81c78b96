/*
 * Gives typed access to the three children of a pharmacy_guest_refill_confirmation view. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 * bind resolves the three ids in order and throws on the first one it cannot find, so a returned
 * binding never holds a null field.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the pharmacy_guest_refill_confirmation layout: the guest refill's confirmation, with the
 * promise time, the message and the done button.
 */
public final class PharmacyGuestRefillConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promiseTimeText;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button doneBtn;

  private PharmacyGuestRefillConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promiseTimeText, @NonNull TextView body, @NonNull Button doneBtn) {
    this.rootView = rootView;
    this.promiseTimeText = promiseTimeText;
    this.body = body;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyGuestRefillConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the root gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyGuestRefillConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_guest_refill_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyGuestRefillConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup. A break leaves id at the failed lookup and
    // control jumps to the throw below; for example, id is done_btn when only the button is
    // missing.
    missingId: {
      id = R.id.promise_time_text;
      TextView promiseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (promiseTimeText == null) {
        break missingId;
      }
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
      // The cast to LinearLayout matches the root type that this binding stores and that getRoot
      // returns; any other root type throws ClassCastException.
      return new PharmacyGuestRefillConfirmationBinding((LinearLayout) rootView, promiseTimeText,
          body, doneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
