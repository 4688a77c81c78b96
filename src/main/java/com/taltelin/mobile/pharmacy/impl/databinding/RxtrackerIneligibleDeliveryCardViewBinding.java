/*
 * Wraps the rxtracker_ineligible_delivery_card_view layout, whose root is a LinearLayout, and
 * exposes its one required button. inflate builds the tree and hands it to bind. bind looks up the
 * button and throws a NullPointerException naming its ID if it is absent, so an instance always
 * holds a non-null button.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerIneligibleDeliveryCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rxDeliveryEligibilityBtn;

  private RxtrackerIneligibleDeliveryCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button rxDeliveryEligibilityBtn) {
    this.rootView = rootView;
    this.rxDeliveryEligibilityBtn = rxDeliveryEligibilityBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerIneligibleDeliveryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerIneligibleDeliveryCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for the root's layout parameters. Attaching happens afterwards
    // through addView, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.rxtracker_ineligible_delivery_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerIneligibleDeliveryCardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rx_delivery_eligibility_btn;
      Button rxDeliveryEligibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryEligibilityBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new RxtrackerIneligibleDeliveryCardViewBinding((LinearLayout) rootView,
          rxDeliveryEligibilityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
