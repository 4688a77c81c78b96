/*
 * Gives typed access to the image and text of the coupon_browse_list_zero_state layout, rooted at
 * a ConstraintLayout. bind checks the same two IDs as the search zero-state binding, in the same
 * order, while inflate reads a different layout resource, so bind accepts any ConstraintLayout
 * root that contains both IDs.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponBrowseListZeroStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBrowseZeroStateImage;

  @NonNull
  public final TextView couponBrowseZeroStateText;

  private CouponBrowseListZeroStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponBrowseZeroStateImage, @NonNull TextView couponBrowseZeroStateText) {
    this.rootView = rootView;
    this.couponBrowseZeroStateImage = couponBrowseZeroStateImage;
    this.couponBrowseZeroStateText = couponBrowseZeroStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBrowseListZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBrowseListZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_browse_list_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrowseListZeroStateBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the labeled block with id left on that view's ID,
    // which the code after the block turns into the exception message; for example, a missing text
    // view yields a message built from R.id.coupon_browse_zero_state_text.
    missingId: {
      id = R.id.coupon_browse_zero_state_image;
      ImageView couponBrowseZeroStateImage = ViewBindings.findChildViewById(rootView, id);
      if (couponBrowseZeroStateImage == null) {
        break missingId;
      }

      id = R.id.coupon_browse_zero_state_text;
      TextView couponBrowseZeroStateText = ViewBindings.findChildViewById(rootView, id);
      if (couponBrowseZeroStateText == null) {
        break missingId;
      }

      return new CouponBrowseListZeroStateBinding((ConstraintLayout) rootView,
          couponBrowseZeroStateImage, couponBrowseZeroStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
