/*
 * Binds the place order layout, whose root is a LinearLayout, to six child views: a
 * FragmentContainerView, four FrameLayouts and a NestedScrollView. inflate builds
 * R.layout.fragment_place_order and calls bind, which looks the children up in a fixed order. If
 * any child is missing, bind throws a NullPointerException naming the first missing id, so an
 * instance always holds all six views.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView featureAlertFragment;

  @NonNull
  public final FrameLayout placeOrderOrderReview;

  @NonNull
  public final FrameLayout placeOrderPaymentCard;

  @NonNull
  public final FrameLayout placeOrderPaymentReview;

  @NonNull
  public final FrameLayout placeOrderPromos;

  @NonNull
  public final NestedScrollView placeOrderScrollView;

  private FragmentPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView featureAlertFragment,
      @NonNull FrameLayout placeOrderOrderReview, @NonNull FrameLayout placeOrderPaymentCard,
      @NonNull FrameLayout placeOrderPaymentReview, @NonNull FrameLayout placeOrderPromos,
      @NonNull NestedScrollView placeOrderScrollView) {
    this.rootView = rootView;
    this.featureAlertFragment = featureAlertFragment;
    this.placeOrderOrderReview = placeOrderOrderReview;
    this.placeOrderPaymentCard = placeOrderPaymentCard;
    this.placeOrderPaymentReview = placeOrderPaymentReview;
    this.placeOrderPromos = placeOrderPromos;
    this.placeOrderScrollView = placeOrderScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout root that bind cast, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // while keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.fragment_place_order, parent, false);
    // With a null parent, this must be false, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The id is assigned before every search, so a break leaves it naming the failed child. When
    // several are missing, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.feature_alert_fragment;
      // The generic lookup casts on assignment, so a child with this id but another view type
      // throws ClassCastException rather than the missing-view error.
      FragmentContainerView featureAlertFragment = ViewBindings.findChildViewById(rootView, id);
      if (featureAlertFragment == null) {
        break missingId;
      }

      id = R.id.place_order_order_review;
      FrameLayout placeOrderOrderReview = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderOrderReview == null) {
        break missingId;
      }

      id = R.id.place_order_payment_card;
      FrameLayout placeOrderPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderPaymentCard == null) {
        break missingId;
      }

      id = R.id.place_order_payment_review;
      FrameLayout placeOrderPaymentReview = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderPaymentReview == null) {
        break missingId;
      }

      id = R.id.place_order_promos;
      FrameLayout placeOrderPromos = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderPromos == null) {
        break missingId;
      }

      id = R.id.place_order_scroll_view;
      NestedScrollView placeOrderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderScrollView == null) {
        break missingId;
      }

      // Reached only if all six children were found. The cast requires the root to be a
      // LinearLayout, and any other type throws ClassCastException.
      return new FragmentPlaceOrderBinding((LinearLayout) rootView, featureAlertFragment,
          placeOrderOrderReview, placeOrderPaymentCard, placeOrderPaymentReview, placeOrderPromos,
          placeOrderScrollView);
    }
    // Resolves the failed id to its package:type/entry resource name so the exception text
    // identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
