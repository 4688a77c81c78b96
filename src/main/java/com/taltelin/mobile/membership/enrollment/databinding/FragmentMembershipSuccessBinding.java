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
 * Exposes the success layout's NestedScrollView root and its four included cards as child
 * bindings, built only through bind.
 */
public final class FragmentMembershipSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MembershipAdditionalInformationCardBinding additionalInformationSuccessCardView;

  /**
   * The back button frame uses the same MembershipEnrollButtonFrameBinding type as the confirm
   * screen's enrollment button frame.
   */
  @NonNull
  public final MembershipEnrollButtonFrameBinding enrollmentSuccessBack;

  @NonNull
  public final MembershipDetailSuccessCardBinding membershipDetailSuccessCardView;

  @NonNull
  public final MembershipSuccessWelcomeCardBinding membershipSuccessWelcomeToBoost;

  private FragmentMembershipSuccessBinding(@NonNull NestedScrollView rootView, @NonNull MembershipAdditionalInformationCardBinding additionalInformationSuccessCardView, @NonNull MembershipEnrollButtonFrameBinding enrollmentSuccessBack, @NonNull MembershipDetailSuccessCardBinding membershipDetailSuccessCardView, @NonNull MembershipSuccessWelcomeCardBinding membershipSuccessWelcomeToBoost) {
    this.rootView = rootView;
    this.additionalInformationSuccessCardView = additionalInformationSuccessCardView;
    this.enrollmentSuccessBack = enrollmentSuccessBack;
    this.membershipDetailSuccessCardView = membershipDetailSuccessCardView;
    this.membershipSuccessWelcomeToBoost = membershipSuccessWelcomeToBoost;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view that the layout's root was cast to in bind.
    return rootView;
  }

  @NonNull
  public static FragmentMembershipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate with attach true would return the parent instead of this root, so it passes false,
    // adds the root itself when asked, and then binds the root.
    View root = inflater.inflate(R.layout.fragment_membership_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: additional information, back, detail, welcome. The first missing
    // one breaks out with id still set to it, so if detail and welcome are both absent, the
    // message names detail only.
    missingId: {
      id = R.id.additional_information_success_card_view;
      View additionalInformationSuccessCardView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationSuccessCardView == null) {
        break missingId;
      }
      // Binding the included card here also checks its inner views; a missing inner view throws
      // from that child's bind instead.
      MembershipAdditionalInformationCardBinding binding_additionalInformationSuccessCardView = MembershipAdditionalInformationCardBinding.bind(additionalInformationSuccessCardView);

      id = R.id.enrollment_success_back;
      View enrollmentSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentSuccessBack == null) {
        break missingId;
      }
      MembershipEnrollButtonFrameBinding binding_enrollmentSuccessBack = MembershipEnrollButtonFrameBinding.bind(enrollmentSuccessBack);

      id = R.id.membership_detail_success_card_view;
      View membershipDetailSuccessCardView = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailSuccessCardView == null) {
        break missingId;
      }
      MembershipDetailSuccessCardBinding binding_membershipDetailSuccessCardView = MembershipDetailSuccessCardBinding.bind(membershipDetailSuccessCardView);

      id = R.id.membership_success_welcome_to_boost;
      View membershipSuccessWelcomeToBoost = ViewBindings.findChildViewById(rootView, id);
      if (membershipSuccessWelcomeToBoost == null) {
        break missingId;
      }
      MembershipSuccessWelcomeCardBinding binding_membershipSuccessWelcomeToBoost = MembershipSuccessWelcomeCardBinding.bind(membershipSuccessWelcomeToBoost);

      // Every lookup succeeded, and the root is cast to NestedScrollView, the type of the root
      // field.
      return new FragmentMembershipSuccessBinding((NestedScrollView) rootView, binding_additionalInformationSuccessCardView, binding_enrollmentSuccessBack, binding_membershipDetailSuccessCardView, binding_membershipSuccessWelcomeToBoost);
    }
    // getResourceName gives the full package:id/name form of the missing id, e.g. one ending in
    // id/membership_detail_success_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when the binding is built, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
