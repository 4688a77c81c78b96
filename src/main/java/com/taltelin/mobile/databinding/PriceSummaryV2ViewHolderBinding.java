/*
 * Binds R.layout.price_summary_v2_view_holder and exposes its views as public final fields.
 * inflate creates the tree and calls bind, and bind looks up every child in a fixed order. bind
 * stops at the first absent ID and throws a NullPointerException that names it. The coupon area is
 * a nested layout: its view is found by ID and handed to PriceSummaryCouponBinding.bind, and the
 * result is kept as couponsView. The class only finds and holds views; it sets no text or state on
 * them.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PriceSummaryV2ViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedPaymentType;

  /**
   * A Barrier only positions other views and draws nothing, yet bind still requires it. Removing
   * it from the layout makes binding fail.
   */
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

  @NonNull
  public final ImageView couponDropdown;

  @NonNull
  public final ConstraintLayout couponLineItemContainer;

  @NonNull
  public final TextView couponsLabel;

  @NonNull
  public final RecyclerView couponsRecyclerview;

  @NonNull
  public final TextView couponsTotal;

  /**
   * Not a view but the binding of the nested coupon card. Its getRoot is the child found under
   * R.id.couponsView, so its own fields reach that card's children.
   */
  @NonNull
  public final PriceSummaryCouponBinding couponsView;

  @NonNull
  public final TextView estimatedTotal;

  @NonNull
  public final KdsDivider estimatedTotalDivider;

  @NonNull
  public final TextView estimatedTotalLabel;

  @NonNull
  public final TextView taltelinSavingsLabel;

  @NonNull
  public final TextView taltelinSavingsTotal;

  /**
   * Like addressBarrier, a layout helper that bind requires even though it only guides positions.
   */
  @NonNull
  public final Guideline locationVerticalGuide;

  @NonNull
  public final KdsMessage noAddressAvailableWarning;

  @NonNull
  public final TextView paymentSummaryHeader;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it without a lookup.
   */
  @NonNull
  public final ConstraintLayout priceSummaryCardView;

  @NonNull
  public final TextView priceSummaryModalityHeader;

  @NonNull
  public final TextView sellersLabel;

  @NonNull
  public final TextView sellersList;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView subTotalLabel;

  @NonNull
  public final TextView taxesAndFeesDisclaimer;

  @NonNull
  public final TextView taxesAndFeesLabel;

  @NonNull
  public final TextView taxesAndFeesTotal;

  private PriceSummaryV2ViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedPaymentType, @NonNull Barrier addressBarrier,
      @NonNull TextView addressLocation, @NonNull TextView addressLocationLabel,
      @NonNull TextView addressName, @NonNull TextView changeAddressLocation,
      @NonNull ImageView couponDropdown, @NonNull ConstraintLayout couponLineItemContainer,
      @NonNull TextView couponsLabel, @NonNull RecyclerView couponsRecyclerview,
      @NonNull TextView couponsTotal, @NonNull PriceSummaryCouponBinding couponsView,
      @NonNull TextView estimatedTotal, @NonNull KdsDivider estimatedTotalDivider,
      @NonNull TextView estimatedTotalLabel, @NonNull TextView taltelinSavingsLabel,
      @NonNull TextView taltelinSavingsTotal, @NonNull Guideline locationVerticalGuide,
      @NonNull KdsMessage noAddressAvailableWarning, @NonNull TextView paymentSummaryHeader,
      @NonNull ConstraintLayout priceSummaryCardView,
      @NonNull TextView priceSummaryModalityHeader, @NonNull TextView sellersLabel,
      @NonNull TextView sellersList, @NonNull TextView subTotal, @NonNull TextView subTotalLabel,
      @NonNull TextView taxesAndFeesDisclaimer, @NonNull TextView taxesAndFeesLabel,
      @NonNull TextView taxesAndFeesTotal) {
    this.rootView = rootView;
    this.acceptedPaymentType = acceptedPaymentType;
    this.addressBarrier = addressBarrier;
    this.addressLocation = addressLocation;
    this.addressLocationLabel = addressLocationLabel;
    this.addressName = addressName;
    this.changeAddressLocation = changeAddressLocation;
    this.couponDropdown = couponDropdown;
    this.couponLineItemContainer = couponLineItemContainer;
    this.couponsLabel = couponsLabel;
    this.couponsRecyclerview = couponsRecyclerview;
    this.couponsTotal = couponsTotal;
    this.couponsView = couponsView;
    this.estimatedTotal = estimatedTotal;
    this.estimatedTotalDivider = estimatedTotalDivider;
    this.estimatedTotalLabel = estimatedTotalLabel;
    this.taltelinSavingsLabel = taltelinSavingsLabel;
    this.taltelinSavingsTotal = taltelinSavingsTotal;
    this.locationVerticalGuide = locationVerticalGuide;
    this.noAddressAvailableWarning = noAddressAvailableWarning;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.priceSummaryCardView = priceSummaryCardView;
    this.priceSummaryModalityHeader = priceSummaryModalityHeader;
    this.sellersLabel = sellersLabel;
    this.sellersList = sellersList;
    this.subTotal = subTotal;
    this.subTotalLabel = subTotalLabel;
    this.taxesAndFeesDisclaimer = taxesAndFeesDisclaimer;
    this.taxesAndFeesLabel = taxesAndFeesLabel;
    this.taxesAndFeesTotal = taxesAndFeesTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryV2ViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSummaryV2ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, not this layout's root. So the
    // inflater is told never to attach, and addView does it when asked, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.price_summary_v2_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSummaryV2ViewHolderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and the nested bind does not change it. After a break it
    // therefore names the view whose lookup returned null.
    int id;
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

      // Some IDs are snake_case while the fields are camelCase. This line depends on the exact ID
      // in the layout, because R.id constants are generated from it.
      id = R.id.coupon_dropdown;
      ImageView couponDropdown = ViewBindings.findChildViewById(rootView, id);
      if (couponDropdown == null) {
        break missingId;
      }

      id = R.id.couponLineItemContainer;
      ConstraintLayout couponLineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponLineItemContainer == null) {
        break missingId;
      }

      id = R.id.couponsLabel;
      TextView couponsLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponsLabel == null) {
        break missingId;
      }

      id = R.id.coupons_recyclerview;
      RecyclerView couponsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerview == null) {
        break missingId;
      }

      id = R.id.couponsTotal;
      TextView couponsTotal = ViewBindings.findChildViewById(rootView, id);
      if (couponsTotal == null) {
        break missingId;
      }

      id = R.id.couponsView;
      // Kept as a plain View because its concrete type is checked by the nested bind, which casts
      // it to CardView.
      View couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }
      // If a child of the coupon card is absent, the nested bind throws with that child's ID
      // itself. The break below is never reached for it, so R.id.couponsView does not appear in
      // that message.
      PriceSummaryCouponBinding binding_couponsView = PriceSummaryCouponBinding.bind(couponsView);

      id = R.id.estimatedTotal;
      TextView estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.estimated_total_divider;
      KdsDivider estimatedTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalDivider == null) {
        break missingId;
      }

      id = R.id.estimatedTotalLabel;
      TextView estimatedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalLabel == null) {
        break missingId;
      }

      id = R.id.taltelinSavingsLabel;
      TextView taltelinSavingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (taltelinSavingsLabel == null) {
        break missingId;
      }

      id = R.id.taltelinSavingsTotal;
      TextView taltelinSavingsTotal = ViewBindings.findChildViewById(rootView, id);
      if (taltelinSavingsTotal == null) {
        break missingId;
      }

      id = R.id.location_vertical_guide;
      Guideline locationVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (locationVerticalGuide == null) {
        break missingId;
      }

      id = R.id.noAddressAvailableWarning;
      // KdsMessage and KdsDivider come from com.taltelin.design.components. The layout must use
      // those exact classes at these IDs, or the assignment throws ClassCastException.
      KdsMessage noAddressAvailableWarning = ViewBindings.findChildViewById(rootView, id);
      if (noAddressAvailableWarning == null) {
        break missingId;
      }

      id = R.id.paymentSummaryHeader;
      TextView paymentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryHeader == null) {
        break missingId;
      }

      // The cast follows the paymentSummaryHeader lookup, so any missing view before it is
      // reported first. A root of another class then fails here with ClassCastException.
      ConstraintLayout priceSummaryCardView = (ConstraintLayout) rootView;

      id = R.id.priceSummaryModalityHeader;
      TextView priceSummaryModalityHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryModalityHeader == null) {
        break missingId;
      }

      id = R.id.sellersLabel;
      TextView sellersLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellersLabel == null) {
        break missingId;
      }

      id = R.id.sellersList;
      TextView sellersList = ViewBindings.findChildViewById(rootView, id);
      if (sellersList == null) {
        break missingId;
      }

      id = R.id.subTotal;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.subTotalLabel;
      TextView subTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLabel == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesDisclaimer;
      TextView taxesAndFeesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesDisclaimer == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesLabel;
      TextView taxesAndFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesLabel == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesTotal;
      TextView taxesAndFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. binding_couponsView fills couponsView,
      // and the root is passed twice, as rootView and as priceSummaryCardView.
      return new PriceSummaryV2ViewHolderBinding((ConstraintLayout) rootView, acceptedPaymentType,
          addressBarrier, addressLocation, addressLocationLabel, addressName, changeAddressLocation,
          couponDropdown, couponLineItemContainer, couponsLabel, couponsRecyclerview, couponsTotal,
          binding_couponsView, estimatedTotal, estimatedTotalDivider, estimatedTotalLabel,
          taltelinSavingsLabel, taltelinSavingsTotal, locationVerticalGuide, noAddressAvailableWarning,
          paymentSummaryHeader, priceSummaryCardView, priceSummaryModalityHeader, sellersLabel,
          sellersList, subTotal, subTotalLabel, taxesAndFeesDisclaimer, taxesAndFeesLabel,
          taxesAndFeesTotal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
