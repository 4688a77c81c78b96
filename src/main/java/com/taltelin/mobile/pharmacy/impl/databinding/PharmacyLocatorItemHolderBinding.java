/*
 * Gives typed access to one item layout under a ConstraintLayout root: a Guideline, a KdsDivider,
 * an ImageView and six TextViews for store name, two address lines, distance, open or closed state
 * and phone. The inflate overloads end in bind, which finds each child by id in a fixed order,
 * builds the binding only when all nine are present, and otherwise throws with the first absent
 * id. The fields are final and set once, so a holder can reuse the same views each time it is
 * filled with new data.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLocatorItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible anchor for other views; code can move it at
   * runtime with Guideline methods such as setGuidelinePercent.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView storeAddressLine;

  /**
   * A separate view from storeAddressLine; the two are looked up independently by distinct ids.
   */
  @NonNull
  public final TextView storeAddressLine2;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeOpenClosed;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final ImageView storeTypeIcon;

  private PharmacyLocatorItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull KdsDivider divider,
      @NonNull TextView storeAddressLine, @NonNull TextView storeAddressLine2,
      @NonNull TextView storeDistance, @NonNull TextView storeName, @NonNull TextView storeOpenClosed,
      @NonNull TextView storePhone, @NonNull ImageView storeTypeIcon) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.divider = divider;
    this.storeAddressLine = storeAddressLine;
    this.storeAddressLine2 = storeAddressLine2;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storeOpenClosed = storeOpenClosed;
    this.storePhone = storePhone;
    this.storeTypeIcon = storeTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns this layout's root even when a parent is
    // given, and bind needs that root. The parent only provides layout parameters.
    View root = inflater.inflate(R.layout.pharmacy_locator_item_holder, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorItemHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // Each step overwrites id before searching, so on a break id holds exactly the lookup that
    // failed. For example, a missing store_phone leaves id at R.id.store_phone, and the later ids
    // are never searched.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.divider;
      KdsDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.store_address_line;
      TextView storeAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine == null) {
        break missingId;
      }

      id = R.id.store_address_line2;
      TextView storeAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine2 == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_open_closed;
      TextView storeOpenClosed = ViewBindings.findChildViewById(rootView, id);
      if (storeOpenClosed == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      // This id is written in camelCase while the others use underscores. R.id fields carry the
      // layout's id names as declared, so this reference must change together with the layout.
      id = R.id.storeTypeIcon;
      ImageView storeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeIcon == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a non-ConstraintLayout root then
      // fails with ClassCastException.
      return new PharmacyLocatorItemHolderBinding((ConstraintLayout) rootView, centerGuideline,
          divider, storeAddressLine, storeAddressLine2, storeDistance, storeName, storeOpenClosed,
          storePhone, storeTypeIcon);
    }
    // The resource name is resolved only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
