/*
 * Gives typed access to the rxtracker_instore_empty_state_view layout, a LinearLayout root with
 * one TextView. Both inflate overloads end in bind. bind either returns a binding that holds that
 * TextView or throws a NullPointerException naming the missing ID.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerInstoreEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the constructor; its text is left to callers.
   */
  @NonNull
  public final TextView rxDeliveryStatus;

  private RxtrackerInstoreEmptyStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rxDeliveryStatus) {
    this.rootView = rootView;
    this.rxDeliveryStatus = rxDeliveryStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerInstoreEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerInstoreEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the argument, so bind always inspects the
    // new root. When the flag is true, parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.rxtracker_instore_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerInstoreEmptyStateViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rx_delivery_status;
      TextView rxDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryStatus == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws before a binding is built.
      return new RxtrackerInstoreEmptyStateViewBinding((LinearLayout) rootView, rxDeliveryStatus);
    }
    // Reached only through the break, when rx_delivery_status was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
