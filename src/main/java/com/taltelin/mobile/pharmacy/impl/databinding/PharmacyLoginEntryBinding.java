/*
 * Binds a layout whose root is a FrameLayout and exposes no child views, so the binding carries
 * only that root. bind performs no lookups: it checks for null and casts, so any FrameLayout is
 * accepted whatever it contains.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLoginEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PharmacyLoginEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching is done manually
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_login_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginEntryBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store a null root that getRoot would then return, so
    // this check fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other kind of View.
    return new PharmacyLoginEntryBinding((FrameLayout) rootView);
  }
}
