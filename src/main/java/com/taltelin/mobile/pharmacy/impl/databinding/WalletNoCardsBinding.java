/*
 * Binds the wallet_no_cards layout. inflate creates it and calls bind, which finds the two child
 * views by id and stores them with the root cast to LinearLayout. If a view is absent, bind fails
 * with an exception naming the first missing one.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class WalletNoCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentEditButton;

  @NonNull
  public final ImageView paymentEditButtonLogo;

  /**
   * Private; reached only from bind after both lookups returned non-null views.
   */
  private WalletNoCardsBinding(@NonNull LinearLayout rootView, @NonNull Button paymentEditButton,
      @NonNull ImageView paymentEditButtonLogo) {
    this.rootView = rootView;
    this.paymentEditButton = paymentEditButton;
    this.paymentEditButtonLogo = paymentEditButtonLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout's root; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_no_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNoCardsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // If payment_edit_button is absent, the lookup of payment_edit_button_logo never runs and the
    // message names payment_edit_button.
    missingId: {
      id = R.id.payment_edit_button;
      Button paymentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentEditButton == null) {
        break missingId;
      }

      id = R.id.payment_edit_button_logo;
      ImageView paymentEditButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentEditButtonLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new WalletNoCardsBinding((LinearLayout) rootView, paymentEditButton,
          paymentEditButtonLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
