/*
 * Binds a CardView layout holding a warning TextView and a nested payment-card block. inflate
 * builds the layout and passes its root to bind. bind checks the warning view, treats the root
 * itself as the card field, and wraps the nested block with FragmentPaymentCardViewBinding.bind.
 * Any missing id ends in a NullPointerException naming it.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentNewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView modifyPaymentWarning;

  /**
   * Refers to the same CardView that getRoot() returns.
   */
  @NonNull
  public final CardView newPaymentCardFragment;

  @NonNull
  public final FragmentPaymentCardViewBinding paymentCardView;

  private FragmentNewPaymentCardBinding(@NonNull CardView rootView,
      @NonNull TextView modifyPaymentWarning, @NonNull CardView newPaymentCardFragment,
      @NonNull FragmentPaymentCardViewBinding paymentCardView) {
    this.rootView = rootView;
    this.modifyPaymentWarning = modifyPaymentWarning;
    this.newPaymentCardFragment = newPaymentCardFragment;
    this.paymentCardView = paymentCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent set to true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_new_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.modify_payment_warning;
      TextView modifyPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (modifyPaymentWarning == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so no id is checked for it. A root that
      // is not a CardView throws ClassCastException here.
      CardView newPaymentCardFragment = (CardView) rootView;

      id = R.id.payment_card_view;
      View paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind and the returned binding is stored.
      // Any error from that call propagates unchanged instead of reaching the message below.
      FragmentPaymentCardViewBinding bindingPaymentCardView = FragmentPaymentCardViewBinding.bind(paymentCardView);

      return new FragmentNewPaymentCardBinding((CardView) rootView, modifyPaymentWarning,
          newPaymentCardFragment, bindingPaymentCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
