/*
 * Binds a summary row for one payment card: a ConstraintLayout root with name, last-four and
 * expiry text views, a logo image and an edit button. bind looks up those five children in order
 * and reuses the root as paymentCardReviewCardInfo. FragmentPaymentCardViewBinding calls this bind
 * on its payment_review_card_info include, and inflate builds a standalone copy.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentReviewCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Same object as rootView. It is exposed under its own ID because the child lookup cannot return
   * the root.
   */
  @NonNull
  public final ConstraintLayout paymentCardReviewCardInfo;

  /**
   * Private, so every instance has passed bind's checks first. The constructor only stores the
   * references.
   */
  private FragmentPaymentReviewCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editPaymentButton, @NonNull TextView paymentCardExpires,
      @NonNull TextView paymentCardLastFour, @NonNull ImageView paymentCardLogo,
      @NonNull TextView paymentCardName, @NonNull ConstraintLayout paymentCardReviewCardInfo) {
    this.rootView = rootView;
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
  public static FragmentPaymentReviewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, so the caller supplies layout
    // params when adding getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ConstraintLayout root, not the parent it may
    // be added to.
    View root = inflater.inflate(R.layout.fragment_payment_review_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's type is checked only by the cast after all five lookups. A wrong root type with
   * every child present throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentPaymentReviewCardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. For example, if this button is
      // present but payment_card_expires is not, id is left at payment_card_expires and the last
      // four, logo and name are never checked.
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

      // The root is taken by cast, not lookup, because findChildViewById skips rootView itself.
      ConstraintLayout paymentCardReviewCardInfo = (ConstraintLayout) rootView;

      return new FragmentPaymentReviewCardInfoBinding((ConstraintLayout) rootView, editPaymentButton,
          paymentCardExpires, paymentCardLastFour, paymentCardLogo, paymentCardName,
          paymentCardReviewCardInfo);
    }
    // Turns the last assigned ID into a package:id/entry name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
