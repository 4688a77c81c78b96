// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Holds the confirm enrollment layout's root and one child binding per included card. Only bind
 * builds it, so every field is filled once with a non-null value.
 */
public final class FragmentMembershipConfirmEnrollmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MembershipConfirmAddressCardBinding addressEditCard;

  @NonNull
  public final MembershipOptionCardViewBinding boostLiteCardView;

  @NonNull
  public final MembershipEnrollButtonFrameBinding enrollmentButtonFrame;

  @NonNull
  public final MembershipOrderSummaryCardBinding enrollmentOrderSummaryCard;

  private FragmentMembershipConfirmEnrollmentBinding(@NonNull NestedScrollView rootView, @NonNull MembershipConfirmAddressCardBinding addressEditCard, @NonNull MembershipOptionCardViewBinding boostLiteCardView, @NonNull MembershipEnrollButtonFrameBinding enrollmentButtonFrame, @NonNull MembershipOrderSummaryCardBinding enrollmentOrderSummaryCard) {
    // Each value is stored as given; bind has already checked each one.
    this.rootView = rootView;
    this.addressEditCard = addressEditCard;
    this.boostLiteCardView = boostLiteCardView;
    this.enrollmentButtonFrame = enrollmentButtonFrame;
    this.enrollmentOrderSummaryCard = enrollmentOrderSummaryCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipConfirmEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipConfirmEnrollmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; the root is added by hand only when attachToParent is
    // true, and bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_membership_confirm_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipConfirmEnrollmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // Falling through to the return means all four were found, checked in this order.
    missingId: {
      id = R.id.address_edit_card;
      View addressEditCard = ViewBindings.findChildViewById(rootView, id);
      if (addressEditCard == null) {
        break missingId;
      }
      // The included card's own bind checks its views in turn and throws the same way if one is
      // missing.
      MembershipConfirmAddressCardBinding binding_addressEditCard = MembershipConfirmAddressCardBinding.bind(addressEditCard);

      id = R.id.boost_lite_card_view;
      View boostLiteCardView = ViewBindings.findChildViewById(rootView, id);
      if (boostLiteCardView == null) {
        break missingId;
      }
      MembershipOptionCardViewBinding binding_boostLiteCardView = MembershipOptionCardViewBinding.bind(boostLiteCardView);

      id = R.id.enrollment_button_frame;
      View enrollmentButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentButtonFrame == null) {
        break missingId;
      }
      MembershipEnrollButtonFrameBinding binding_enrollmentButtonFrame = MembershipEnrollButtonFrameBinding.bind(enrollmentButtonFrame);

      id = R.id.enrollment_order_summary_card;
      View enrollmentOrderSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentOrderSummaryCard == null) {
        break missingId;
      }
      MembershipOrderSummaryCardBinding binding_enrollmentOrderSummaryCard = MembershipOrderSummaryCardBinding.bind(enrollmentOrderSummaryCard);

      // The layout's root must be a NestedScrollView for this cast to hold.
      return new FragmentMembershipConfirmEnrollmentBinding((NestedScrollView) rootView, binding_addressEditCard, binding_boostLiteCardView, binding_enrollmentButtonFrame, binding_enrollmentOrderSummaryCard);
    }
    // Reached only by a break; e.g. a missing address card gives a name ending in
    // id/address_edit_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
