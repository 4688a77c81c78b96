/*
 * Binds the rxtracker_delivery_card_view layout, whose root must be a FrameLayout, to typed
 * fields. inflate builds the layout and passes its root to bind. bind looks up four required
 * children in alphabetical id order and builds an instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerDeliveryCardViewBinding implements ViewBinding {
  /**
   * bind casts the received root to FrameLayout, so a layout with any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button deliveryBtn;

  @NonNull
  public final LinearLayout deliveryCard;

  @NonNull
  public final CardView deliveryCardContainer;

  @NonNull
  public final Button rxDeliveryEligibilityBtn;

  /**
   * Private, so instances come only from bind, with every child already checked non-null.
   */
  private RxtrackerDeliveryCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button deliveryBtn, @NonNull LinearLayout deliveryCard,
      @NonNull CardView deliveryCardContainer, @NonNull Button rxDeliveryEligibilityBtn) {
    this.rootView = rootView;
    this.deliveryBtn = deliveryBtn;
    this.deliveryCard = deliveryCard;
    this.deliveryCardContainer = deliveryCardContainer;
    this.rxDeliveryEligibilityBtn = rxDeliveryEligibilityBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerDeliveryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerDeliveryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand so bind still receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rxtracker_delivery_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerDeliveryCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup. If delivery_btn and delivery_card exist but
    // delivery_card_container does not, the break leaves id at delivery_card_container, and the
    // exception reports that name.
    missingId: {
      id = R.id.delivery_btn;
      Button deliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBtn == null) {
        break missingId;
      }

      id = R.id.delivery_card;
      LinearLayout deliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCard == null) {
        break missingId;
      }

      id = R.id.delivery_card_container;
      CardView deliveryCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCardContainer == null) {
        break missingId;
      }

      id = R.id.rx_delivery_eligibility_btn;
      Button rxDeliveryEligibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (rxDeliveryEligibilityBtn == null) {
        break missingId;
      }

      return new RxtrackerDeliveryCardViewBinding((FrameLayout) rootView, deliveryBtn, deliveryCard,
          deliveryCardContainer, rxDeliveryEligibilityBtn);
    }
    // Resolves the id where the break happened into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
