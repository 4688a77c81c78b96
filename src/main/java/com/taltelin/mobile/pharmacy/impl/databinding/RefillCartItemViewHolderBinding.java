/*
 * Gives typed access to the views of the refill cart item layout. The root is a CardView, and ten
 * child views are looked up by id. inflate builds the view tree from the layout and passes it to
 * bind. bind can also be called directly on an existing tree. It fetches each child in a fixed
 * order and fails with a NullPointerException naming the first id it cannot find. All fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

public final class RefillCartItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final SuperScriptPrice costValue;

  @NonNull
  public final Guideline deleteGuide;

  @NonNull
  public final ImageView deleteLogo;

  @NonNull
  public final TextView lastFillDate;

  /**
   * This is not a child lookup: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView prescriptionCard;

  @NonNull
  public final LinearLayout previousInfoContainer;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView quantityValue;

  @NonNull
  public final TextView rxName;

  @NonNull
  public final TextView rxNumber;

  /**
   * The constructor is private so that every instance comes from bind, which has already confirmed
   * that every view is present.
   */
  private RefillCartItemViewHolderBinding(@NonNull CardView rootView, @NonNull TextView costLabel,
      @NonNull SuperScriptPrice costValue, @NonNull Guideline deleteGuide,
      @NonNull ImageView deleteLogo, @NonNull TextView lastFillDate,
      @NonNull CardView prescriptionCard, @NonNull LinearLayout previousInfoContainer,
      @NonNull TextView quantityLabel, @NonNull TextView quantityValue, @NonNull TextView rxName,
      @NonNull TextView rxNumber) {
    this.rootView = rootView;
    this.costLabel = costLabel;
    this.costValue = costValue;
    this.deleteGuide = deleteGuide;
    this.deleteLogo = deleteLogo;
    this.lastFillDate = lastFillDate;
    this.prescriptionCard = prescriptionCard;
    this.previousInfoContainer = previousInfoContainer;
    this.quantityLabel = quantityLabel;
    this.quantityValue = quantityValue;
    this.rxName = rxName;
    this.rxNumber = rxNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillCartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillCartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller wants attaching. Here
    // the parent only supplies layout parameters. Attaching is done by hand on the next lines, and
    // that step dereferences parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.refill_cart_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillCartItemViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Checks run in the order below. For example, if cost_label and rx_number are both absent, the
    // message names cost_label only.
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

      id = R.id.delete_guide;
      Guideline deleteGuide = ViewBindings.findChildViewById(rootView, id);
      if (deleteGuide == null) {
        break missingId;
      }

      id = R.id.delete_logo;
      ImageView deleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogo == null) {
        break missingId;
      }

      id = R.id.last_fill_date;
      TextView lastFillDate = ViewBindings.findChildViewById(rootView, id);
      if (lastFillDate == null) {
        break missingId;
      }

      // The root is used here instead of a lookup. If the layout's root is not a CardView, this
      // cast throws ClassCastException before the remaining checks run.
      CardView prescriptionCard = (CardView) rootView;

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

      return new RefillCartItemViewHolderBinding((CardView) rootView, costLabel, costValue,
          deleteGuide, deleteLogo, lastFillDate, prescriptionCard, previousInfoContainer,
          quantityLabel, quantityValue, rxName, rxNumber);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message. The message is only built on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
