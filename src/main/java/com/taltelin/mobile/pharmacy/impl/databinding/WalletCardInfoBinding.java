/*
 * Binds the wallet_card_info layout, whose ConstraintLayout root is also exposed as
 * paymentCardReviewCardInfo. The inflate overloads build the layout and pass its root to bind.
 * bind looks up six child views by id in order and stops at the first missing one with an
 * exception naming its resource; otherwise it constructs the binding. The barrier is looked up and
 * kept like the visible views, so the layout must contain it as well.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class WalletCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button editPaymentButton;

  @NonNull
  public final TextView paymentCardExpires;

  @NonNull
  public final TextView paymentCardLastFour;

  @NonNull
  public final ImageView paymentCardLogo;

  @NonNull
  public final TextView paymentCardName;

  /**
   * The same object as rootView. It is set from the cast root in bind, not found by id, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout paymentCardReviewCardInfo;

  /**
   * Private; reached only from bind once all six lookups have returned non-null views.
   */
  private WalletCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button editPaymentButton, @NonNull TextView paymentCardExpires,
      @NonNull TextView paymentCardLastFour, @NonNull ImageView paymentCardLogo,
      @NonNull TextView paymentCardName, @NonNull ConstraintLayout paymentCardReviewCardInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.editPaymentButton = editPaymentButton;
    this.paymentCardExpires = paymentCardExpires;
    this.paymentCardLastFour = paymentCardLastFour;
    this.paymentCardLogo = paymentCardLogo;
    this.paymentCardName = paymentCardName;
    this.paymentCardReviewCardInfo = paymentCardReviewCardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, if at all, so bind
    // always receives the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // With payment_card_logo missing, the barrier through payment_card_last_four are found first,
    // then the exception names payment_card_logo, and payment_card_name is never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The resource is named with a capital B, unlike the field; the layout must declare
      // edit_payment_Button with exactly that spelling for the lookup to match.
      id = R.id.edit_payment_Button;
      Button editPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentButton == null) {
        break missingId;
      }

      id = R.id.payment_card_expires;
      TextView paymentCardExpires = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardExpires == null) {
        break missingId;
      }

      id = R.id.payment_card_last_four;
      TextView paymentCardLastFour = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLastFour == null) {
        break missingId;
      }

      id = R.id.payment_card_logo;
      ImageView paymentCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLogo == null) {
        break missingId;
      }

      id = R.id.payment_card_name;
      TextView paymentCardName = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardName == null) {
        break missingId;
      }

      // No lookup or null check here: the root view itself fills this role, and the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout paymentCardReviewCardInfo = (ConstraintLayout) rootView;

      return new WalletCardInfoBinding((ConstraintLayout) rootView, barrier, editPaymentButton,
          paymentCardExpires, paymentCardLastFour, paymentCardLogo, paymentCardName,
          paymentCardReviewCardInfo);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
