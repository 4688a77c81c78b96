/*
 * Gives typed access to the legacy_fragment_payment_review layout, whose root is a CardView. That
 * root is exposed both as the root and as paymentReviewCard, alongside a nested binding for the
 * payment total view. inflate builds the tree and passes the root to bind. bind casts the root,
 * finds the one required child and wraps it in its own binding. A missing child throws a
 * NullPointerException with its resource name.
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

public final class LegacyFragmentPaymentReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView paymentReviewCard;

  @NonNull
  public final FragmentPaymentTotalViewBinding paymentTotalView;

  private LegacyFragmentPaymentReviewBinding(@NonNull CardView rootView,
      @NonNull CardView paymentReviewCard,
      @NonNull FragmentPaymentTotalViewBinding paymentTotalView) {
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
  public static LegacyFragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.legacy_fragment_payment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFragmentPaymentReviewBinding bind(@NonNull View rootView) {
    int id;
    // Only payment_total_view is looked up. id is set just before that lookup, so the break
    // reports it.
    missingId: {
      // Cast before any lookup, so a non-CardView root fails with ClassCastException, never the
      // missing-view exception.
      CardView paymentReviewCard = (CardView) rootView;
      id = R.id.payment_total_view;
      View paymentTotalView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalView == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. That binding's bind runs before this binding is
      // constructed.
      FragmentPaymentTotalViewBinding binding_paymentTotalView = FragmentPaymentTotalViewBinding.bind(paymentTotalView);

      return new LegacyFragmentPaymentReviewBinding((CardView) rootView, paymentReviewCard,
          binding_paymentTotalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
