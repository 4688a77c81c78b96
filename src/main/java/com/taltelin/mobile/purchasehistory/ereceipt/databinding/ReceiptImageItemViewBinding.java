/*
 * Wraps the receipt_image_item_view layout, whose root is itself the single TextView. inflate
 * builds the view and passes it to bind, which does no child lookup: it casts the root and stores
 * the same object both as the root and as receiptImageItemText.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.purchasehistory.ereceipt.R;

public final class ReceiptImageItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView receiptImageItemText;

  private ReceiptImageItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView receiptImageItemText) {
    this.rootView = rootView;
    this.receiptImageItemText = receiptImageItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_image_item_view, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptImageItemViewBinding bind(@NonNull View rootView) {
    // No findViewById step would catch a null root here, so it is checked explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView receiptImageItemText = (TextView) rootView;

    return new ReceiptImageItemViewBinding((TextView) rootView, receiptImageItemText);
  }
}
