/*
 * Binds a single delivery-date row: a FrameLayout root whose only required child is a
 * CheckedTextView. inflate creates the row layout and hands its root to bind. bind returns the
 * binding when the delivery_date view is present, and otherwise throws a NullPointerException
 * naming that id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * Binds the rx_deliver_date_selection_view_holder layout: one checkable delivery date.
 */
public final class RxDeliverDateSelectionViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView deliveryDate;

  /**
   * Private, so the only way to get a binding is through bind, which ensures deliveryDate is
   * non-null.
   */
  private RxDeliverDateSelectionViewHolderBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView deliveryDate) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliverDateSelectionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliverDateSelectionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the row itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.rx_deliver_date_selection_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliverDateSelectionViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_date;
      CheckedTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      // Casting the root to FrameLayout matches the return type of getRoot.
      return new RxDeliverDateSelectionViewHolderBinding((FrameLayout) rootView, deliveryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
