/*
 * Binds the payment review layout, a CardView root holding one included sub-layout with ID
 * payment_total_view. bind takes the root itself as paymentReviewCard, finds the include, wraps it
 * with FragmentPaymentReviewViewBinding.bind, and then builds the instance. inflate feeds a
 * freshly inflated root into the same bind.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed under the root's layout ID.
   */
  @NonNull
  public final CardView paymentReviewCard;

  /**
   * Holds a binding for the included subtree rather than its root view, so callers reach that
   * subtree's views through this object.
   */
  @NonNull
  public final FragmentPaymentReviewViewBinding paymentTotalView;

  private FragmentPaymentReviewBinding(@NonNull CardView rootView,
      @NonNull CardView paymentReviewCard,
      @NonNull FragmentPaymentReviewViewBinding paymentTotalView) {
    this.rootView = rootView;
    this.paymentReviewCard = paymentReviewCard;
    this.paymentTotalView = paymentTotalView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_payment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails here with
      // ClassCastException even when payment_total_view exists.
      CardView paymentReviewCard = (CardView) rootView;

      // This level has a single lookup, so a thrown missing-view message always names
      // payment_total_view. Failures inside the nested bind come from that call instead.
      id = R.id.payment_total_view;
      View paymentTotalView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalView == null) {
        break missingId;
      }
      FragmentPaymentReviewViewBinding binding_paymentTotalView = FragmentPaymentReviewViewBinding.bind(paymentTotalView);

      return new FragmentPaymentReviewBinding((CardView) rootView, paymentReviewCard,
          binding_paymentTotalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
