/*
 * Binds the pdp_sing_in_btn layout, whose root is a single TextView; it exposes no other views, so
 * getRoot is the only accessor.
 */
package com.taltelin.mobile.pdp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.pdp.impl.R;

public final class PdpSingInBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PdpSingInBtnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSingInBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpSingInBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the parent's layout
    // params while bind runs on the root. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pdp_sing_in_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSingInBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new PdpSingInBtnBinding((TextView) rootView);
  }
}
