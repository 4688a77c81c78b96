/*
 * Binds a LinearLayout layout whose only required child is the payment_review_ebt_change_button
 * button. With just one lookup, bind checks it directly and throws at once instead of using a
 * labeled block, then casts the root. FragmentPaymentCardViewBinding uses this bind for its
 * payment_review_ebt_card include.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentReviewEbtCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentReviewEbtChangeButton;

  private FragmentPaymentReviewEbtCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentReviewEbtChangeButton) {
    this.rootView = rootView;
    this.paymentReviewEbtChangeButton = paymentReviewEbtChangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned binding wraps the LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_review_ebt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding bind(@NonNull View rootView) {
    // The ID is turned into a readable name only on the failure path, so a successful bind
    // performs no resource-name lookup.
    int id = R.id.payment_review_ebt_change_button;
    Button paymentReviewEbtChangeButton = ViewBindings.findChildViewById(rootView, id);
    if (paymentReviewEbtChangeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the button check, so a root of the wrong type shows up as
    // ClassCastException only when the button exists.
    return new FragmentPaymentReviewEbtCardBinding((LinearLayout) rootView,
        paymentReviewEbtChangeButton);
  }
}
