// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binds the membership_detail_success_card layout: a LinearLayout root holding six TextViews and
 * one RecyclerView, exposed as final public fields. Instances come from inflate, which inflates
 * the layout and hands its root to bind, or from bind alone when the view already exists. bind
 * looks up all seven children by id in a fixed order and constructs the object only once every
 * lookup has succeeded, so each field is non-null for the life of the instance.
 */
public final class MembershipDetailSuccessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView membershipFee;

  @NonNull
  public final TextView membershipFeeTitle;

  @NonNull
  public final TextView membershipFirstDate;

  @NonNull
  public final TextView membershipFirstDateTitle;

  @NonNull
  public final TextView membershipSecondDate;

  @NonNull
  public final TextView membershipSecondDateTitle;

  /**
   * The only non-TextView child; no adapter or layout manager is set on it in this class, so the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView successMembershipBenefitsRecyclerview;

  private MembershipDetailSuccessCardBinding(@NonNull LinearLayout rootView, @NonNull TextView membershipFee, @NonNull TextView membershipFeeTitle, @NonNull TextView membershipFirstDate, @NonNull TextView membershipFirstDateTitle, @NonNull TextView membershipSecondDate, @NonNull TextView membershipSecondDateTitle, @NonNull RecyclerView successMembershipBenefitsRecyclerview) {
    this.rootView = rootView;
    this.membershipFee = membershipFee;
    this.membershipFeeTitle = membershipFeeTitle;
    this.membershipFirstDate = membershipFirstDate;
    this.membershipFirstDateTitle = membershipFirstDateTitle;
    this.membershipSecondDate = membershipSecondDate;
    this.membershipSecondDateTitle = membershipSecondDateTitle;
    this.successMembershipBenefitsRecyclerview = successMembershipBenefitsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipDetailSuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is not attached anywhere, and the caller must add it to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipDetailSuccessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the card's root; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.membership_detail_success_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipDetailSuccessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view it was seeking,
    // so the code after the block knows which one was absent.
    missingId: {
      id = R.id.membership_fee;
      TextView membershipFee = ViewBindings.findChildViewById(rootView, id);
      if (membershipFee == null) {
        break missingId;
      }

      id = R.id.membership_fee_title;
      TextView membershipFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipFeeTitle == null) {
        break missingId;
      }

      id = R.id.membership_first_date;
      TextView membershipFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (membershipFirstDate == null) {
        break missingId;
      }

      id = R.id.membership_first_date_title;
      TextView membershipFirstDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipFirstDateTitle == null) {
        break missingId;
      }

      id = R.id.membership_second_date;
      TextView membershipSecondDate = ViewBindings.findChildViewById(rootView, id);
      if (membershipSecondDate == null) {
        break missingId;
      }

      id = R.id.membership_second_date_title;
      TextView membershipSecondDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipSecondDateTitle == null) {
        break missingId;
      }

      id = R.id.success_membership_benefits_recyclerview;
      // findChildViewById returns the type of the declared local, so a view with this id that is
      // not a RecyclerView fails with a ClassCastException here rather than at the null check.
      RecyclerView successMembershipBenefitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (successMembershipBenefitsRecyclerview == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new MembershipDetailSuccessCardBinding((LinearLayout) rootView, membershipFee, membershipFeeTitle, membershipFirstDate, membershipFirstDateTitle, membershipSecondDate, membershipSecondDateTitle, successMembershipBenefitsRecyclerview);
    }
    // Example: if membership_second_date is present but membership_second_date_title is missing,
    // id holds R.id.membership_second_date_title and the message ends with its full resource name
    // in package:id/membership_second_date_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
