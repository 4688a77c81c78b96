/*
 * A view binding for the payment card row layout. It holds the root LinearLayout and the card view
 * with its edit, remove and action buttons. inflate builds the layout and passes it to bind. bind
 * looks each child up by id once, so callers reach the views through fields without calling
 * findViewById again.
 */
package com.taltelin.mobile.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.wallet.R;
import com.taltelin.mobile.wallet.ui.PaymentCardView;

/**
 * The binding of layout/select_payment_card_holder.xml.
 */
public final class SelectPaymentCardHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentCardView paymentCardView;

  @NonNull
  public final Button paymentCardEdit;

  @NonNull
  public final Button paymentCardRemove;

  @NonNull
  public final Button paymentCardAction;

  private SelectPaymentCardHolderBinding(@NonNull LinearLayout rootView, @NonNull PaymentCardView paymentCardView,
      @NonNull Button paymentCardEdit, @NonNull Button paymentCardRemove, @NonNull Button paymentCardAction) {
    this.rootView = rootView;
    this.paymentCardView = paymentCardView;
    this.paymentCardEdit = paymentCardEdit;
    this.paymentCardRemove = paymentCardRemove;
    this.paymentCardAction = paymentCardAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so inflate returns the layout's own root
    // rather than the parent. It is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.select_payment_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentCardHolderBinding bind(@NonNull View rootView) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException. Each field
    // is the view with the matching id.
    return new SelectPaymentCardHolderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.payment_card_view), rootView.findViewById(R.id.payment_card_edit),
        rootView.findViewById(R.id.payment_card_remove), rootView.findViewById(R.id.payment_card_action));
  }
}
