// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.membership.enrollment.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

/**
 * Binds the membership_option_card_view layout: a LinearLayout root with eight required children
 * of mixed types, including a RecyclerView, a plain Button, a KdsStatefulButton and a
 * SuperScriptPrice. Callers obtain it from inflate, which always inflates detached and then
 * optionally adds the root to the parent, or from bind on an existing view. bind checks the
 * children one by one in a fixed order and constructs the object only after all eight are found,
 * so every public field is non-null; a missing one ends the search and throws with that id's
 * resource name.
 */
public final class MembershipOptionCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createCheckoutFailedMessage;

  @NonNull
  public final TextView kdsAchUnavailableMessage;

  @NonNull
  public final TextView membershipAutoRenewal;

  @NonNull
  public final RecyclerView membershipBenefitsRecyclerview;

  /**
   * Declared as Button, so the view with id membership_check_availability_btn must be a Button or
   * a subclass.
   */
  @NonNull
  public final Button membershipCheckAvailabilityBtn;

  /**
   * Uses the same R.id.membership_enroll_btn as MembershipEnrollButtonFrameBinding, but here the
   * view must be a KdsStatefulButton; each binding searches only under its own root, so the two do
   * not clash.
   */
  @NonNull
  public final KdsStatefulButton membershipEnrollBtn;

  @NonNull
  public final SuperScriptPrice membershipPrice;

  @NonNull
  public final TextView membershipPriceDuration;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private MembershipOptionCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView createCheckoutFailedMessage, @NonNull TextView kdsAchUnavailableMessage, @NonNull TextView membershipAutoRenewal, @NonNull RecyclerView membershipBenefitsRecyclerview, @NonNull Button membershipCheckAvailabilityBtn, @NonNull KdsStatefulButton membershipEnrollBtn, @NonNull SuperScriptPrice membershipPrice, @NonNull TextView membershipPriceDuration) {
    this.rootView = rootView;
    this.createCheckoutFailedMessage = createCheckoutFailedMessage;
    this.kdsAchUnavailableMessage = kdsAchUnavailableMessage;
    this.membershipAutoRenewal = membershipAutoRenewal;
    this.membershipBenefitsRecyclerview = membershipBenefitsRecyclerview;
    this.membershipCheckAvailabilityBtn = membershipCheckAvailabilityBtn;
    this.membershipEnrollBtn = membershipEnrollBtn;
    this.membershipPrice = membershipPrice;
    this.membershipPriceDuration = membershipPriceDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipOptionCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipOptionCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; the false third argument keeps inflate from
    // attaching, so root is the card itself and the attach step below runs at most once.
    View root = inflater.inflate(R.layout.membership_option_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipOptionCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.create_checkout_failed_message;
      TextView createCheckoutFailedMessage = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops the search at once, so when several views are missing only the
      // earliest in this order is reported; with both membership_auto_renewal and membership_price
      // absent, the message names membership_auto_renewal.
      if (createCheckoutFailedMessage == null) {
        break missingId;
      }

      id = R.id.kds_ach_unavailable_message;
      TextView kdsAchUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (kdsAchUnavailableMessage == null) {
        break missingId;
      }

      id = R.id.membership_auto_renewal;
      TextView membershipAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (membershipAutoRenewal == null) {
        break missingId;
      }

      id = R.id.membership_benefits_recyclerview;
      RecyclerView membershipBenefitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (membershipBenefitsRecyclerview == null) {
        break missingId;
      }

      id = R.id.membership_check_availability_btn;
      Button membershipCheckAvailabilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (membershipCheckAvailabilityBtn == null) {
        break missingId;
      }

      id = R.id.membership_enroll_btn;
      KdsStatefulButton membershipEnrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (membershipEnrollBtn == null) {
        break missingId;
      }

      id = R.id.membership_price;
      // The looked-up view is cast to SuperScriptPrice, so a view of another class under
      // membership_price fails with ClassCastException rather than reaching the null check.
      SuperScriptPrice membershipPrice = ViewBindings.findChildViewById(rootView, id);
      if (membershipPrice == null) {
        break missingId;
      }

      id = R.id.membership_price_duration;
      TextView membershipPriceDuration = ViewBindings.findChildViewById(rootView, id);
      if (membershipPriceDuration == null) {
        break missingId;
      }

      return new MembershipOptionCardViewBinding((LinearLayout) rootView, createCheckoutFailedMessage, kdsAchUnavailableMessage, membershipAutoRenewal, membershipBenefitsRecyclerview, membershipCheckAvailabilityBtn, membershipEnrollBtn, membershipPrice, membershipPriceDuration);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
