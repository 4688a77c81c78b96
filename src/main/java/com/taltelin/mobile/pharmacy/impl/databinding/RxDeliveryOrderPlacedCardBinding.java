/*
 * Binds the delivery order placed card, a CardView root holding one required logo image. inflate
 * creates the layout and passes it to bind. bind finds the image by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryOrderPlacedCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView rxDeliveryLogo;

  private RxDeliveryOrderPlacedCardBinding(@NonNull CardView rootView,
      @NonNull ImageView rxDeliveryLogo) {
    this.rootView = rootView;
    this.rxDeliveryLogo = rxDeliveryLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryOrderPlacedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryOrderPlacedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rx_delivery_order_placed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryOrderPlacedCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold rx_delivery_logo when the break is taken, so the
    // message always names that view.
    missingId: {
      id = R.id.rx_delivery_logo;
      ImageView rxDeliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryLogo == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new RxDeliveryOrderPlacedCardBinding((CardView) rootView, rxDeliveryLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
