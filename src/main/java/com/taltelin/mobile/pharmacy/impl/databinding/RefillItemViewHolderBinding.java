/*
 * Gives typed access to the refill item layout. The root is a CardView, and ten child views are
 * looked up by id, including a checkbox and a menu image. Construction goes through inflate, which
 * creates the tree and hands it to bind, or through bind on an existing tree. bind resolves every
 * child in a fixed order and stops at the first absent id, throwing a NullPointerException with
 * that id's resource name. The fields are final and set once.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

public final class RefillItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final SuperScriptPrice costValue;

  @NonNull
  public final TextView lastFillDate;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final LinearLayout previousInfoContainer;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView quantityValue;

  @NonNull
  public final CheckBox rxCheckbox;

  @NonNull
  public final TextView rxName;

  @NonNull
  public final TextView rxNumber;

  /**
   * The constructor is private, so instances only come from bind, after every view has been found.
   */
  private RefillItemViewHolderBinding(@NonNull CardView rootView, @NonNull TextView costLabel,
      @NonNull SuperScriptPrice costValue, @NonNull TextView lastFillDate,
      @NonNull ImageView moreMenu, @NonNull LinearLayout previousInfoContainer,
      @NonNull TextView quantityLabel, @NonNull TextView quantityValue,
      @NonNull CheckBox rxCheckbox, @NonNull TextView rxName, @NonNull TextView rxNumber) {
    this.rootView = rootView;
    this.costLabel = costLabel;
    this.costValue = costValue;
    this.lastFillDate = lastFillDate;
    this.moreMenu = moreMenu;
    this.previousInfoContainer = previousInfoContainer;
    this.quantityLabel = quantityLabel;
    this.quantityValue = quantityValue;
    this.rxCheckbox = rxCheckbox;
    this.rxName = rxName;
    this.rxNumber = rxNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root can be added manually only when requested.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.refill_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillItemViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first stores the id it is about to search for, so a break leaves id naming the
    // failed view. For example, if more_menu is the only missing view, the first three lookups
    // succeed and the message names more_menu.
    missingId: {
      id = R.id.cost_label;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.cost_value;
      SuperScriptPrice costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.last_fill_date;
      TextView lastFillDate = ViewBindings.findChildViewById(rootView, id);
      if (lastFillDate == null) {
        break missingId;
      }

      id = R.id.more_menu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.previous_info_container;
      LinearLayout previousInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousInfoContainer == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantity_value;
      TextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      id = R.id.rx_checkbox;
      CheckBox rxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rxCheckbox == null) {
        break missingId;
      }

      id = R.id.rx_name;
      TextView rxName = ViewBindings.findChildViewById(rootView, id);
      if (rxName == null) {
        break missingId;
      }

      id = R.id.rx_number;
      TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView throws ClassCastException
      // here, after all ten children were found.
      return new RefillItemViewHolderBinding((CardView) rootView, costLabel, costValue,
          lastFillDate, moreMenu, previousInfoContainer, quantityLabel, quantityValue, rxCheckbox,
          rxName, rxNumber);
    }
    // This runs only when a lookup broke out of the block, and it converts the stored id into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
