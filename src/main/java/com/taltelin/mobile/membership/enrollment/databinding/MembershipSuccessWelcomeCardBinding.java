// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binds the membership_success_welcome_card layout, a LinearLayout root holding three TextViews,
 * and keeps them as final fields. Both inflate overloads end in bind, which finds each TextView by
 * id beneath the root and throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
public final class MembershipSuccessWelcomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successWelcomeToBoostDesc;

  /**
   * Found by id success_welcome_to_boost_order_no and checked second, after the description and
   * before the title.
   */
  @NonNull
  public final TextView successWelcomeToBoostOrderNo;

  @NonNull
  public final TextView successWelcomeToBoostTitle;

  private MembershipSuccessWelcomeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView successWelcomeToBoostDesc, @NonNull TextView successWelcomeToBoostOrderNo, @NonNull TextView successWelcomeToBoostTitle) {
    this.rootView = rootView;
    this.successWelcomeToBoostDesc = successWelcomeToBoostDesc;
    this.successWelcomeToBoostOrderNo = successWelcomeToBoostOrderNo;
    this.successWelcomeToBoostTitle = successWelcomeToBoostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipSuccessWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root to a view hierarchy itself, since no parent is given
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipSuccessWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while inflate still
    // returns the card root that bind expects.
    View root = inflater.inflate(R.layout.membership_success_welcome_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipSuccessWelcomeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.success_welcome_to_boost_desc;
      TextView successWelcomeToBoostDesc = ViewBindings.findChildViewById(rootView, id);
      if (successWelcomeToBoostDesc == null) {
        break missingId;
      }

      id = R.id.success_welcome_to_boost_order_no;
      TextView successWelcomeToBoostOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (successWelcomeToBoostOrderNo == null) {
        break missingId;
      }

      // If this is the only missing view, the message names success_welcome_to_boost_title, since
      // the two earlier lookups passed.
      id = R.id.success_welcome_to_boost_title;
      TextView successWelcomeToBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (successWelcomeToBoostTitle == null) {
        break missingId;
      }

      return new MembershipSuccessWelcomeCardBinding((LinearLayout) rootView, successWelcomeToBoostDesc, successWelcomeToBoostOrderNo, successWelcomeToBoostTitle);
    }
    // getResourceName maps the failed id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
