/*
 * Binds the coupon_browse_list_header layout, whose root view is itself the TextView, so getRoot
 * and couponBrowseListHeader return the same object. There are no children to look up; bind only
 * checks for null and casts.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponBrowseListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView couponBrowseListHeader;

  private CouponBrowseListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView couponBrowseListHeader) {
    this.rootView = rootView;
    this.couponBrowseListHeader = couponBrowseListHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBrowseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBrowseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_browse_list_header, parent, false);
    // Inflation never attaches; a true flag adds the view afterwards and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrowseListHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so without this check bind(null) would return a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView couponBrowseListHeader = (TextView) rootView;

    return new CouponBrowseListHeaderBinding((TextView) rootView, couponBrowseListHeader);
  }
}
