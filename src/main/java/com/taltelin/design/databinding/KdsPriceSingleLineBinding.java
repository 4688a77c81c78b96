/*
 * Binds the views of the single-line price layout to typed fields, so callers can reach each price
 * part without their own id lookups. Callers use one of the inflate overloads, or call bind on a
 * view they already inflated. bind finds each child by id in a fixed order and stops at the first
 * one that is absent. The instance is built only after every lookup succeeds, so a caller never
 * sees a partly filled binding.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsPriceSingleLineBinding implements ViewBinding {
  /**
   * getRoot exposes this field, and bind fills it by casting the passed view. A layout whose top
   * element is not a ConstraintLayout therefore fails with ClassCastException, but only after all
   * the child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call can show or hide several price parts at once.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final View promotionalPriceBackground;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAbout;

  @NonNull
  public final TextView tvPriceDecimal;

  @NonNull
  public final TextView tvPriceEach;

  @NonNull
  public final TextView tvPriceInt;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvPriceSignCent;

  @NonNull
  public final TextView tvPriceSignRef;

  @NonNull
  public final TextView tvPromotionalPrice;

  /**
   * The constructor is private, so instances come only from bind, and every field is non-null once
   * the binding exists.
   */
  private KdsPriceSingleLineBinding(@NonNull ConstraintLayout rootView, @NonNull Group priceGroup,
      @NonNull View promotionalPriceBackground, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceAbout, @NonNull TextView tvPriceDecimal,
      @NonNull TextView tvPriceEach, @NonNull TextView tvPriceInt, @NonNull TextView tvPriceSign,
      @NonNull TextView tvPriceSignCent, @NonNull TextView tvPriceSignRef,
      @NonNull TextView tvPromotionalPrice) {
    this.rootView = rootView;
    this.priceGroup = priceGroup;
    this.promotionalPriceBackground = promotionalPriceBackground;
    this.tvPrice = tvPrice;
    this.tvPriceAbout = tvPriceAbout;
    this.tvPriceDecimal = tvPriceDecimal;
    this.tvPriceEach = tvPriceEach;
    this.tvPriceInt = tvPriceInt;
    this.tvPriceSign = tvPriceSign;
    this.tvPriceSignCent = tvPriceSignCent;
    this.tvPriceSignRef = tvPriceSignRef;
    this.tvPromotionalPrice = tvPromotionalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsPriceSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsPriceSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // the parent while the attach step stays separate. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.kds_price_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsPriceSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from inside this labeled block skips the return and falls through to the throw, with
    // id still holding the id that failed. Only a full pass through every lookup reaches the
    // constructor.
    missingId: {
      id = R.id.price_group;
      Group priceGroup = rootView.findViewById(id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.promotional_price_background;
      View promotionalPriceBackground = rootView.findViewById(id);
      if (promotionalPriceBackground == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_about;
      TextView tvPriceAbout = rootView.findViewById(id);
      if (tvPriceAbout == null) {
        break missingId;
      }

      id = R.id.tv_price_decimal;
      TextView tvPriceDecimal = rootView.findViewById(id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      id = R.id.tv_price_each;
      TextView tvPriceEach = rootView.findViewById(id);
      if (tvPriceEach == null) {
        break missingId;
      }

      id = R.id.tv_price_int;
      TextView tvPriceInt = rootView.findViewById(id);
      if (tvPriceInt == null) {
        break missingId;
      }

      id = R.id.tv_price_sign;
      TextView tvPriceSign = rootView.findViewById(id);
      if (tvPriceSign == null) {
        break missingId;
      }

      id = R.id.tv_price_sign_cent;
      TextView tvPriceSignCent = rootView.findViewById(id);
      if (tvPriceSignCent == null) {
        break missingId;
      }

      id = R.id.tv_price_sign_ref;
      TextView tvPriceSignRef = rootView.findViewById(id);
      if (tvPriceSignRef == null) {
        break missingId;
      }

      id = R.id.tv_promotional_price;
      TextView tvPromotionalPrice = rootView.findViewById(id);
      if (tvPromotionalPrice == null) {
        break missingId;
      }

      // The lookup order matches the constructor's parameter order, and a new required view needs
      // a field, a lookup here and a constructor argument.
      return new KdsPriceSingleLineBinding((ConstraintLayout) rootView, priceGroup,
          promotionalPriceBackground, tvPrice, tvPriceAbout, tvPriceDecimal, tvPriceEach,
          tvPriceInt, tvPriceSign, tvPriceSignCent, tvPriceSignRef, tvPromotionalPrice);
    }
    // For example, if tv_price_about is absent, the first three lookups succeed and id holds
    // R.id.tv_price_about when the block breaks. The message then carries its full resource name
    // in the form package:id/tv_price_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
