/*
 * Wraps the kds_spinner_item layout, whose root is itself the TextView that shows a spinner entry.
 * bind needs no id lookup: it casts the root and stores it twice.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerItemTextView;

  /**
   * rootView and spinnerItemTextView always refer to the same TextView, since bind passes one
   * object for both.
   */
  private KdsSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerItemTextView) {
    this.rootView = rootView;
    this.spinnerItemTextView = spinnerItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.kds_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before the cast; a root that is not a TextView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerItemTextView = (TextView) rootView;

    return new KdsSpinnerItemBinding((TextView) rootView, spinnerItemTextView);
  }
}
