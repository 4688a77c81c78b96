/*
 * Binds the biometric profile layout, a LinearLayout root holding three AppCompatTextView
 * children, to typed fields so callers reach them without their own lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind checks every required child before it builds the
 * object, so a returned binding always has all fields set, and a missing child throws instead.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.myaccount.R;

public final class FragmentWebViewProfileBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView biometricSubtitle;

  @NonNull
  public final AppCompatTextView editBiometric;

  @NonNull
  public final AppCompatTextView headerBiometric;

  private FragmentWebViewProfileBiometricBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView biometricSubtitle, @NonNull AppCompatTextView editBiometric,
      @NonNull AppCompatTextView headerBiometric) {
    this.rootView = rootView;
    this.biometricSubtitle = biometricSubtitle;
    this.editBiometric = editBiometric;
    this.headerBiometric = headerBiometric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewProfileBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewProfileBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching happens
    // just below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_web_view_profile_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewProfileBiometricBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // Children are looked up in this fixed order and the first missing one ends the block, so if
      // edit_biometric and header_biometric are both absent only edit_biometric is reported.
      id = R.id.biometric_subtitle;
      AppCompatTextView biometricSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_biometric;
      AppCompatTextView editBiometric = ViewBindings.findChildViewById(rootView, id);
      if (editBiometric == null) {
        break missingId;
      }

      id = R.id.header_biometric;
      AppCompatTextView headerBiometric = ViewBindings.findChildViewById(rootView, id);
      if (headerBiometric == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type raises
      // ClassCastException here.
      return new FragmentWebViewProfileBiometricBinding((LinearLayout) rootView, biometricSubtitle,
          editBiometric, headerBiometric);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
