/*
 * Wraps the acknowledgement product layout, whose root is a CardView with no child views exposed.
 * Both inflate entry points end in the same bind step.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R;

import java.util.Objects;

public final class AcknowledgementProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AcknowledgementProductViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The view is added by hand below, so a true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.acknowledgement_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgementProductViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given view is not a CardView.
    return new AcknowledgementProductViewBinding((CardView) rootView);
  }
}
