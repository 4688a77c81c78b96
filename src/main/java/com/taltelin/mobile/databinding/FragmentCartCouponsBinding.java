/*
 * Inflates the cart coupons layout, a LinearLayout holding a label and a RecyclerView, and exposes
 * those two children as final fields. Callers use either inflate overload or bind directly. bind
 * resolves the label first and then the list, and throws on the first one missing.
 */
package com.taltelin.mobile.databinding;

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

import com.taltelin.mobile.R;

public final class FragmentCartCouponsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cartCouponsLabel;

    @NonNull
    public final RecyclerView cartCouponsList;

    private FragmentCartCouponsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cartCouponsLabel, @NonNull RecyclerView cartCouponsList) {
        this.rootView = rootView;
        this.cartCouponsLabel = cartCouponsLabel;
        this.cartCouponsList = cartCouponsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens through addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_cart_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartCouponsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that could not
        // be found.
        missingId: {
            id = R.id.cartCouponsLabel;
            TextView cartCouponsLabel = ViewBindings.findChildViewById(rootView, id);
            if (cartCouponsLabel == null) {
                break missingId;
            }

            id = R.id.cartCouponsList;
            RecyclerView cartCouponsList = ViewBindings.findChildViewById(rootView, id);
            if (cartCouponsList == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other type fails with
            // ClassCastException, not the missing-view message.
            return new FragmentCartCouponsBinding((LinearLayout) rootView, cartCouponsLabel,
                    cartCouponsList);
        }
        // For example, a layout lacking cartCouponsList yields a message ending in the
        // package-qualified name of that ID, and the label lookup before it has already succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
