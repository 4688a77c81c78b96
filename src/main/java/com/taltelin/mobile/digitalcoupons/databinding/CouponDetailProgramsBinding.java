/*
 * Wraps the coupon_detail_programs layout, a NestedScrollView root containing one RecyclerView.
 * inflate builds the tree and bind finds the RecyclerView by ID, returning the binding only if it
 * exists and the root is a NestedScrollView.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponDetailProgramsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView couponDetailProgramRecycler;

  private CouponDetailProgramsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView couponDetailProgramRecycler) {
    this.rootView = rootView;
    this.couponDetailProgramRecycler = couponDetailProgramRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root without attaching it; attachment,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.coupon_detail_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailProgramsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only way out of this block without returning is a missing
    // coupon_detail_program_recycler, so that ID always ends up in the exception message.
    missingId: {
      id = R.id.coupon_detail_program_recycler;
      RecyclerView couponDetailProgramRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailProgramRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new CouponDetailProgramsBinding((NestedScrollView) rootView, couponDetailProgramRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
