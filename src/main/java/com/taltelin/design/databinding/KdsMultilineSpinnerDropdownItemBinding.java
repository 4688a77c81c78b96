/*
 * Binds kds_multiline_spinner_dropdown_item, a layout whose root is a single CheckedTextView, so
 * the binding looks up no children and both getRoot and spinnerDropMulti return that same view,
 * whether it came from inflate or was passed straight to bind.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsMultilineSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView spinnerDropMulti;

  private KdsMultilineSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView spinnerDropMulti) {
    this.rootView = rootView;
    this.spinnerDropMulti = spinnerDropMulti;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsMultilineSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsMultilineSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    View root = inflater.inflate(R.layout.kds_multiline_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsMultilineSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a binding from holding a null
    // root; it reports the failure with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView spinnerDropMulti = (CheckedTextView) rootView;

    return new KdsMultilineSpinnerDropdownItemBinding((CheckedTextView) rootView, spinnerDropMulti);
  }
}
