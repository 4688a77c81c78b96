/*
 * Binds one prescription history list row: a card holding a name, number, price, fill date,
 * status, store-or-ship text and a tracking link with its icon. Callers use an inflate overload or
 * call bind on an existing row view; both paths end in bind, which resolves the ten children in a
 * fixed order and throws for the first one missing. The card itself is exposed twice, through
 * getRoot and as prescriptionHistoryItemCard.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PrescriptionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as a plain View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView lastFillDate;

  @NonNull
  public final TextView orderStatusOrDr;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final MaterialCardView prescriptionHistoryItemCard;

  @NonNull
  public final TextView prescriptionName;

  @NonNull
  public final TextView prescriptionNumber;

  @NonNull
  public final TextView prescriptionPrice;

  @NonNull
  public final TextView storeOrShip;

  @NonNull
  public final TextView trackingLink;

  @NonNull
  public final ImageView trackingLinkIcon;

  private PrescriptionHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline centerGuideline, @NonNull View itemDivider, @NonNull TextView lastFillDate,
      @NonNull TextView orderStatusOrDr, @NonNull MaterialCardView prescriptionHistoryItemCard,
      @NonNull TextView prescriptionName, @NonNull TextView prescriptionNumber,
      @NonNull TextView prescriptionPrice, @NonNull TextView storeOrShip,
      @NonNull TextView trackingLink, @NonNull ImageView trackingLinkIcon) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.itemDivider = itemDivider;
    this.lastFillDate = lastFillDate;
    this.orderStatusOrDr = orderStatusOrDr;
    this.prescriptionHistoryItemCard = prescriptionHistoryItemCard;
    this.prescriptionName = prescriptionName;
    this.prescriptionNumber = prescriptionNumber;
    this.prescriptionPrice = prescriptionPrice;
    this.storeOrShip = storeOrShip;
    this.trackingLink = trackingLink;
    this.trackingLinkIcon = trackingLinkIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes are not applied as layout params and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root, which bind needs for its cast;
    // attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.prescription_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so on a break id still holds the ID that failed;
    // for example, if order_status_or_dr is absent, the block exits after three successful lookups
    // and the error names that ID.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.last_fill_date;
      TextView lastFillDate = ViewBindings.findChildViewById(rootView, id);
      if (lastFillDate == null) {
        break missingId;
      }

      id = R.id.order_status_or_dr;
      TextView orderStatusOrDr = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusOrDr == null) {
        break missingId;
      }

      // No lookup for the card: findChildViewById searches only descendants of rootView, so the
      // root itself is taken by casting, which throws ClassCastException if it is not a
      // MaterialCardView.
      MaterialCardView prescriptionHistoryItemCard = (MaterialCardView) rootView;

      id = R.id.prescription_name;
      TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.prescription_number;
      TextView prescriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionNumber == null) {
        break missingId;
      }

      id = R.id.prescription_price;
      TextView prescriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionPrice == null) {
        break missingId;
      }

      id = R.id.store_or_ship;
      TextView storeOrShip = ViewBindings.findChildViewById(rootView, id);
      if (storeOrShip == null) {
        break missingId;
      }

      id = R.id.tracking_link;
      TextView trackingLink = ViewBindings.findChildViewById(rootView, id);
      if (trackingLink == null) {
        break missingId;
      }

      id = R.id.tracking_link_icon;
      ImageView trackingLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackingLinkIcon == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as the card field, so both
      // references point at one view.
      return new PrescriptionHistoryItemBinding((MaterialCardView) rootView, centerGuideline,
          itemDivider, lastFillDate, orderStatusOrDr, prescriptionHistoryItemCard, prescriptionName,
          prescriptionNumber, prescriptionPrice, storeOrShip, trackingLink, trackingLinkIcon);
    }
    // Turns the failing ID into its resource name so the exception tells which layout child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
