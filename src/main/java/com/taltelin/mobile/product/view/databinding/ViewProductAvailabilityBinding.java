/*
 * Binds view_product_availability, a ConstraintLayout root holding four availability labels
 * (delivery, in store, pick up, ship), three separator labels and a ConstraintLayout Group. bind
 * resolves the eight children in that fixed order and throws naming the first missing id; both
 * inflate overloads end there. The root is exposed twice, through getRoot and the productView
 * field, which point at the same ConstraintLayout. Because the Group is held like any other view,
 * callers can change the visibility of the views it references together through it.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.R;

public final class ViewProductAvailabilityBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before building the binding, so the layout root must
   * be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityForDelivery;

  @NonNull
  public final TextView availabilityForInStore;

  @NonNull
  public final TextView availabilityForPickUp;

  @NonNull
  public final TextView availabilityForShip;

  @NonNull
  public final TextView deliverySeparator;

  /**
   * A Group draws nothing itself; it applies its visibility to the views it references, yet bind
   * still requires it to exist.
   */
  @NonNull
  public final Group inStoreAndPickupGroup;

  @NonNull
  public final TextView inStoreSeparator;

  @NonNull
  public final TextView pickupSeparator;

  /**
   * Same object as rootView, taken from the root cast rather than an id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout productView;

  private ViewProductAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityForDelivery, @NonNull TextView availabilityForInStore,
      @NonNull TextView availabilityForPickUp, @NonNull TextView availabilityForShip,
      @NonNull TextView deliverySeparator, @NonNull Group inStoreAndPickupGroup,
      @NonNull TextView inStoreSeparator, @NonNull TextView pickupSeparator,
      @NonNull ConstraintLayout productView) {
    this.rootView = rootView;
    this.availabilityForDelivery = availabilityForDelivery;
    this.availabilityForInStore = availabilityForInStore;
    this.availabilityForPickUp = availabilityForPickUp;
    this.availabilityForShip = availabilityForShip;
    this.deliverySeparator = deliverySeparator;
    this.inStoreAndPickupGroup = inStoreAndPickupGroup;
    this.inStoreSeparator = inStoreSeparator;
    this.pickupSeparator = pickupSeparator;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availability_for_delivery;
      TextView availabilityForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForDelivery == null) {
        break missingId;
      }

      id = R.id.availability_for_in_store;
      TextView availabilityForInStore = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForInStore == null) {
        break missingId;
      }

      id = R.id.availability_for_pick_up;
      TextView availabilityForPickUp = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForPickUp == null) {
        break missingId;
      }

      id = R.id.availability_for_ship;
      TextView availabilityForShip = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForShip == null) {
        break missingId;
      }

      id = R.id.delivery_separator;
      TextView deliverySeparator = ViewBindings.findChildViewById(rootView, id);
      if (deliverySeparator == null) {
        break missingId;
      }

      id = R.id.in_store_and_pickup_group;
      Group inStoreAndPickupGroup = ViewBindings.findChildViewById(rootView, id);
      if (inStoreAndPickupGroup == null) {
        break missingId;
      }

      id = R.id.in_store_separator;
      TextView inStoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inStoreSeparator == null) {
        break missingId;
      }

      id = R.id.pickup_separator;
      TextView pickupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pickupSeparator == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so missing children are reported before a wrong
      // root type surfaces as ClassCastException.
      ConstraintLayout productView = (ConstraintLayout) rootView;

      return new ViewProductAvailabilityBinding((ConstraintLayout) rootView,
          availabilityForDelivery, availabilityForInStore, availabilityForPickUp,
          availabilityForShip, deliverySeparator, inStoreAndPickupGroup, inStoreSeparator,
          pickupSeparator, productView);
    }
    // Example: with availability_for_ship absent, three lookups pass, id is
    // R.id.availability_for_ship, and the separators and the Group are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
