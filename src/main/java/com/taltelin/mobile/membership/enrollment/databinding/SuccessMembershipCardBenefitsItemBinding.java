// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binds the success_membership_card_benefits_item layout, whose LinearLayout root holds an
 * ImageView and a TextView, and keeps them as final fields. inflate creates and optionally
 * attaches the root, then hands it to bind; bind resolves both children by id and builds the
 * object only if both exist, otherwise it throws naming the missing id.
 */
public final class SuccessMembershipCardBenefitsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; a view of another class under membership_card_icon makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView membershipCardIcon;

  @NonNull
  public final TextView membershipCardItemTitle;

  private SuccessMembershipCardBenefitsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView membershipCardIcon, @NonNull TextView membershipCardItemTitle) {
    this.rootView = rootView;
    this.membershipCardIcon = membershipCardIcon;
    this.membershipCardItemTitle = membershipCardItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessMembershipCardBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessMembershipCardBenefitsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below so that root stays this
    // item's LinearLayout.
    View root = inflater.inflate(R.layout.success_membership_card_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessMembershipCardBenefitsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.membership_card_icon;
      // Checked before the title, so a layout missing both views reports membership_card_icon.
      ImageView membershipCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardIcon == null) {
        break missingId;
      }

      id = R.id.membership_card_item_title;
      TextView membershipCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardItemTitle == null) {
        break missingId;
      }

      return new SuccessMembershipCardBenefitsItemBinding((LinearLayout) rootView, membershipCardIcon, membershipCardItemTitle);
    }
    // getResourceName gives the entry in package:type/entry form, which is concatenated into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
