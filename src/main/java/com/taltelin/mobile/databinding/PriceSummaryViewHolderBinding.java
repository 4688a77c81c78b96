/*
 * Binds the views of the price summary layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and wraps the coupon and sellers sub-layouts in their own
 * bindings. It throws on the first id it cannot find, so a returned instance has every field set.
 * The root ConstraintLayout also fills the priceSummaryCardView field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PriceSummaryViewHolderBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object as
   * priceSummaryCardView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedPaymentType;

  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final TextView addressLocation;

  @NonNull
  public final TextView addressLocationLabel;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView changeAddressLocation;

  /**
   * Binding for the included coupon sub-layout, built by PriceSummaryCouponBinding.bind on the
   * child found under the couponsView id, so the coupon views are reached through this field
   * rather than as direct fields here.
   */
  @NonNull
  public final PriceSummaryCouponBinding couponsView;

  @NonNull
  public final TextView estimatedSubtotal;

  @NonNull
  public final TextView estimatedSubtotalLabel;

  @NonNull
  public final Guideline locationVerticalGuide;

  @NonNull
  public final KdsMessage noAddressAvailableWarning;

  /**
   * Not looked up as a child: bind fills this by casting the root view itself, so it refers to the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout priceSummaryCardView;

  @NonNull
  public final TextView priceSummaryHeader;

  @NonNull
  public final TextView sellersLabel;

  @NonNull
  public final PriceSummarySellersViewBinding sellersList;

  @NonNull
  public final TextView taxesAndFees;

  private PriceSummaryViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedPaymentType, @NonNull Barrier addressBarrier,
      @NonNull TextView addressLocation, @NonNull TextView addressLocationLabel,
      @NonNull TextView addressName, @NonNull TextView changeAddressLocation,
      @NonNull PriceSummaryCouponBinding couponsView, @NonNull TextView estimatedSubtotal,
      @NonNull TextView estimatedSubtotalLabel, @NonNull Guideline locationVerticalGuide,
      @NonNull KdsMessage noAddressAvailableWarning, @NonNull ConstraintLayout priceSummaryCardView,
      @NonNull TextView priceSummaryHeader, @NonNull TextView sellersLabel,
      @NonNull PriceSummarySellersViewBinding sellersList, @NonNull TextView taxesAndFees) {
    this.rootView = rootView;
    this.acceptedPaymentType = acceptedPaymentType;
    this.addressBarrier = addressBarrier;
    this.addressLocation = addressLocation;
    this.addressLocationLabel = addressLocationLabel;
    this.addressName = addressName;
    this.changeAddressLocation = changeAddressLocation;
    this.couponsView = couponsView;
    this.estimatedSubtotal = estimatedSubtotal;
    this.estimatedSubtotalLabel = estimatedSubtotalLabel;
    this.locationVerticalGuide = locationVerticalGuide;
    this.noAddressAvailableWarning = noAddressAvailableWarning;
    this.priceSummaryCardView = priceSummaryCardView;
    this.priceSummaryHeader = priceSummaryHeader;
    this.sellersLabel = sellersLabel;
    this.sellersList = sellersList;
    this.taxesAndFees = taxesAndFees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PriceSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the parent can supply matching layout
   * params, then adds the root by hand only when attachToParent is true. In that case parent must
   * be non-null, or addView throws a NullPointerException. The result comes from bind, which
   * throws if the layout lacks a required id.
   */
  @NonNull
  public static PriceSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_summary_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast throws ClassCastException. Before each search
   * the method stores the id it is about to look up in id. When a search returns null, the labeled
   * block is left with id still naming that view, and the code after the block turns it into the
   * error message.
   */
  @NonNull
  public static PriceSummaryViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor call and falls through to the throw; only
    // a full run through the block returns.
    missingId: {
      id = R.id.acceptedPaymentType;
      TextView acceptedPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPaymentType == null) {
        break missingId;
      }

      id = R.id.addressBarrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.addressLocation;
      TextView addressLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressLocation == null) {
        break missingId;
      }

      id = R.id.addressLocationLabel;
      TextView addressLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLocationLabel == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.changeAddressLocation;
      TextView changeAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLocation == null) {
        break missingId;
      }

      // The included layout is found as a plain View and handed to the nested binding's bind,
      // which may throw for a missing view of its own before this method continues.
      id = R.id.couponsView;
      View couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }
      PriceSummaryCouponBinding binding_couponsView = PriceSummaryCouponBinding.bind(couponsView);

      id = R.id.estimatedSubtotal;
      TextView estimatedSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedSubtotal == null) {
        break missingId;
      }

      id = R.id.estimatedSubtotalLabel;
      TextView estimatedSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.location_vertical_guide;
      Guideline locationVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (locationVerticalGuide == null) {
        break missingId;
      }

      id = R.id.noAddressAvailableWarning;
      KdsMessage noAddressAvailableWarning = ViewBindings.findChildViewById(rootView, id);
      if (noAddressAvailableWarning == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root itself is
      // taken by cast instead of lookup, and no null check is needed here.
      ConstraintLayout priceSummaryCardView = (ConstraintLayout) rootView;

      id = R.id.priceSummaryHeader;
      TextView priceSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryHeader == null) {
        break missingId;
      }

      id = R.id.sellersLabel;
      TextView sellersLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellersLabel == null) {
        break missingId;
      }

      id = R.id.sellersList;
      View sellersList = ViewBindings.findChildViewById(rootView, id);
      if (sellersList == null) {
        break missingId;
      }
      PriceSummarySellersViewBinding binding_sellersList = PriceSummarySellersViewBinding.bind(sellersList);

      id = R.id.taxesAndFees;
      TextView taxesAndFees = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFees == null) {
        break missingId;
      }

      return new PriceSummaryViewHolderBinding((ConstraintLayout) rootView, acceptedPaymentType,
          addressBarrier, addressLocation, addressLocationLabel, addressName, changeAddressLocation,
          binding_couponsView, estimatedSubtotal, estimatedSubtotalLabel, locationVerticalGuide,
          noAddressAvailableWarning, priceSummaryCardView, priceSummaryHeader, sellersLabel,
          binding_sellersList, taxesAndFees);
    }
    // Example: if every lookup up to changeAddressLocation succeeds but couponsView is absent, id
    // still holds R.id.couponsView. getResourceName then gives a name of the form
    // package:id/couponsView, and the message ends with that name. Views after the first missing
    // one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
