/*
 * Binds the delivery terms layout: a LinearLayout root with two logos, two bullet rows, a card, a
 * header, body text, a checkbox and a terms-and-conditions ConstraintLayout. bind resolves nine
 * children by id, in alphabetical order of their id names, and then builds the instance; inflate
 * only creates the view tree and defers to bind. Lookups stop at the first null, so only the first
 * absent view in that order is ever reported, even when several are missing. The fields are final
 * and set once, so a binding keeps referring to the view tree it was built from.
 */
package com.taltelin.mobile.checkout.impl.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.mobile.checkout.impl.R;

public final class DeliveryTermsCheckboxViewBinding implements ViewBinding {
  /**
   * Private; it is reached through getRoot, which returns the same LinearLayout as
   * deliveryTermsView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliveryQuotesDeliveryLogo;

  @NonNull
  public final ConstraintLayout deliveryQuotesDeliveryTermsAndConditions;

  @NonNull
  public final ImageView deliveryQuotesInstacartLogo;

  @NonNull
  public final KdsBullet deliveryQuotesNuroBulletOne;

  @NonNull
  public final KdsBullet deliveryQuotesNuroBulletTwo;

  @NonNull
  public final CardView deliveryQuotesTermsCard;

  @NonNull
  public final CheckBox deliveryQuotesTermsCheck;

  @NonNull
  public final TextView deliveryQuotesTermsHeader;

  @NonNull
  public final TextView deliveryQuotesTermsText;

  /**
   * Holds the root view itself, so it is the same object getRoot returns, and it is never looked
   * up by id.
   */
  @NonNull
  public final LinearLayout deliveryTermsView;

  /**
   * Private, so every instance comes from bind with all eleven references either checked by lookup
   * or taken from the root.
   */
  private DeliveryTermsCheckboxViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deliveryQuotesDeliveryLogo,
      @NonNull ConstraintLayout deliveryQuotesDeliveryTermsAndConditions,
      @NonNull ImageView deliveryQuotesInstacartLogo,
      @NonNull KdsBullet deliveryQuotesNuroBulletOne,
      @NonNull KdsBullet deliveryQuotesNuroBulletTwo, @NonNull CardView deliveryQuotesTermsCard,
      @NonNull CheckBox deliveryQuotesTermsCheck, @NonNull TextView deliveryQuotesTermsHeader,
      @NonNull TextView deliveryQuotesTermsText, @NonNull LinearLayout deliveryTermsView) {
    this.rootView = rootView;
    this.deliveryQuotesDeliveryLogo = deliveryQuotesDeliveryLogo;
    this.deliveryQuotesDeliveryTermsAndConditions = deliveryQuotesDeliveryTermsAndConditions;
    this.deliveryQuotesInstacartLogo = deliveryQuotesInstacartLogo;
    this.deliveryQuotesNuroBulletOne = deliveryQuotesNuroBulletOne;
    this.deliveryQuotesNuroBulletTwo = deliveryQuotesNuroBulletTwo;
    this.deliveryQuotesTermsCard = deliveryQuotesTermsCard;
    this.deliveryQuotesTermsCheck = deliveryQuotesTermsCheck;
    this.deliveryQuotesTermsHeader = deliveryQuotesTermsHeader;
    this.deliveryQuotesTermsText = deliveryQuotesTermsText;
    this.deliveryTermsView = deliveryTermsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTermsCheckboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTermsCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate: parent supplies layout params, and attaching waits until
    // inflation is done.
    View root = inflater.inflate(R.layout.delivery_terms_checkbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTermsCheckboxViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.delivery_quotes_delivery_logo;
      // findChildViewById is generic, so assigning its result to ImageView casts the found view; a
      // view with this id but another class throws ClassCastException instead of yielding null.
      ImageView deliveryQuotesDeliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_delivery_terms_and_conditions;
      ConstraintLayout deliveryQuotesDeliveryTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesDeliveryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_instacart_logo;
      ImageView deliveryQuotesInstacartLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesInstacartLogo == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_nuro_bullet_one;
      // Both bullets share one type but have separate ids, so each is looked up and checked on its
      // own; a missing second bullet is reported even when the first exists.
      KdsBullet deliveryQuotesNuroBulletOne = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesNuroBulletOne == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_nuro_bullet_two;
      KdsBullet deliveryQuotesNuroBulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesNuroBulletTwo == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_card;
      CardView deliveryQuotesTermsCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesTermsCard == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_check;
      CheckBox deliveryQuotesTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesTermsCheck == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_header;
      TextView deliveryQuotesTermsHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesTermsHeader == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_text;
      TextView deliveryQuotesTermsText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotesTermsText == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it is not checked for absence; a
      // root of another type throws ClassCastException here.
      LinearLayout deliveryTermsView = (LinearLayout) rootView;

      return new DeliveryTermsCheckboxViewBinding((LinearLayout) rootView,
          deliveryQuotesDeliveryLogo, deliveryQuotesDeliveryTermsAndConditions,
          deliveryQuotesInstacartLogo, deliveryQuotesNuroBulletOne, deliveryQuotesNuroBulletTwo,
          deliveryQuotesTermsCard, deliveryQuotesTermsCheck, deliveryQuotesTermsHeader,
          deliveryQuotesTermsText, deliveryTermsView);
    }
    // For example, if only the terms text view is absent, the eight earlier lookups pass and the
    // message names delivery_quotes_terms_text.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
