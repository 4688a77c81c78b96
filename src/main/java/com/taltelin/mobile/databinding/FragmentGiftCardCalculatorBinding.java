/*
 * Inflates the gift card calculator layout, whose root is a NestedScrollView, and keeps eleven
 * looked-up children plus the root itself in final fields. inflate inflates detached, optionally
 * attaches through addView, and passes the root to bind. bind resolves the eleven IDs in the order
 * written, from gcc_back_btn to gcc_total_spending. It throws NullPointerException naming the
 * first absent ID, and otherwise every field is non-null. giftCalculatorRoot is not looked up but
 * taken from the root, so it refers to the same view that getRoot returns.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentGiftCardCalculatorBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button gccBackBtn;

    @NonNull
    public final TextView gccDesc;

    /**
     * Typed as the design library's KdsStatefulButton. Because the lookup is generic, a view with
     * this ID of an incompatible type fails at the assignment in bind with ClassCastException, not
     * with the missing-view message.
     */
    @NonNull
    public final KdsStatefulButton gccFindFuelCenterBtn;

    @NonNull
    public final TextView gccFuelPointsFaqs;

    @NonNull
    public final TextView gccFuelPointsMaxDesc;

    @NonNull
    public final ImageView gccPumpLogo;

    @NonNull
    public final RecyclerView gccRv;

    @NonNull
    public final TextView gccTitle;

    @NonNull
    public final TextView gccTitleFuelPointsDesc;

    @NonNull
    public final TextView gccTotalFuelPoints;

    @NonNull
    public final TextView gccTotalSpending;

    /**
     * Always the same object as rootView. It needs no lookup, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final NestedScrollView giftCalculatorRoot;

    /**
     * bind passes the same root instance as both rootView and giftCalculatorRoot.
     */
    private FragmentGiftCardCalculatorBinding(@NonNull NestedScrollView rootView,
            @NonNull Button gccBackBtn, @NonNull TextView gccDesc,
            @NonNull KdsStatefulButton gccFindFuelCenterBtn,
            @NonNull TextView gccFuelPointsFaqs, @NonNull TextView gccFuelPointsMaxDesc,
            @NonNull ImageView gccPumpLogo, @NonNull RecyclerView gccRv,
            @NonNull TextView gccTitle, @NonNull TextView gccTitleFuelPointsDesc,
            @NonNull TextView gccTotalFuelPoints, @NonNull TextView gccTotalSpending,
            @NonNull NestedScrollView giftCalculatorRoot) {
        this.rootView = rootView;
        this.gccBackBtn = gccBackBtn;
        this.gccDesc = gccDesc;
        this.gccFindFuelCenterBtn = gccFindFuelCenterBtn;
        this.gccFuelPointsFaqs = gccFuelPointsFaqs;
        this.gccFuelPointsMaxDesc = gccFuelPointsMaxDesc;
        this.gccPumpLogo = gccPumpLogo;
        this.gccRv = gccRv;
        this.gccTitle = gccTitle;
        this.gccTitleFuelPointsDesc = gccTitleFuelPointsDesc;
        this.gccTotalFuelPoints = gccTotalFuelPoints;
        this.gccTotalSpending = gccTotalSpending;
        this.giftCalculatorRoot = giftCalculatorRoot;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent inflates the root without container layout parameters and leaves
        // it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the inflater only uses parent for layout parameters.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gift_card_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardCalculatorBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups follow. Each sets id before searching, so a break out of this block
        // leaves the ID of the first missing view, and later IDs are never searched.
        missingId: {
            id = R.id.gcc_back_btn;
            Button gccBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (gccBackBtn == null) {
                break missingId;
            }

            id = R.id.gcc_desc;
            TextView gccDesc = ViewBindings.findChildViewById(rootView, id);
            if (gccDesc == null) {
                break missingId;
            }

            id = R.id.gcc_find_fuel_center_btn;
            KdsStatefulButton gccFindFuelCenterBtn = ViewBindings.findChildViewById(rootView, id);
            if (gccFindFuelCenterBtn == null) {
                break missingId;
            }

            id = R.id.gcc_fuel_points_faqs;
            TextView gccFuelPointsFaqs = ViewBindings.findChildViewById(rootView, id);
            if (gccFuelPointsFaqs == null) {
                break missingId;
            }

            id = R.id.gcc_fuel_points_max_desc;
            TextView gccFuelPointsMaxDesc = ViewBindings.findChildViewById(rootView, id);
            if (gccFuelPointsMaxDesc == null) {
                break missingId;
            }

            id = R.id.gcc_pump_logo;
            ImageView gccPumpLogo = ViewBindings.findChildViewById(rootView, id);
            if (gccPumpLogo == null) {
                break missingId;
            }

            id = R.id.gcc_rv;
            RecyclerView gccRv = ViewBindings.findChildViewById(rootView, id);
            if (gccRv == null) {
                break missingId;
            }

            id = R.id.gcc_title;
            TextView gccTitle = ViewBindings.findChildViewById(rootView, id);
            if (gccTitle == null) {
                break missingId;
            }

            id = R.id.gcc_title_fuel_points_desc;
            TextView gccTitleFuelPointsDesc = ViewBindings.findChildViewById(rootView, id);
            if (gccTitleFuelPointsDesc == null) {
                break missingId;
            }

            id = R.id.gcc_total_fuel_points;
            TextView gccTotalFuelPoints = ViewBindings.findChildViewById(rootView, id);
            if (gccTotalFuelPoints == null) {
                break missingId;
            }

            id = R.id.gcc_total_spending;
            TextView gccTotalSpending = ViewBindings.findChildViewById(rootView, id);
            if (gccTotalSpending == null) {
                break missingId;
            }

            // The root itself stands in for giftCalculatorRoot. This cast throws
            // ClassCastException if the root is not a NestedScrollView, before any binding is
            // built.
            NestedScrollView giftCalculatorRoot = (NestedScrollView) rootView;

            // Reaching this point means all eleven lookups found a view, so every field of the new
            // binding is non-null.
            return new FragmentGiftCardCalculatorBinding((NestedScrollView) rootView, gccBackBtn,
                    gccDesc, gccFindFuelCenterBtn, gccFuelPointsFaqs, gccFuelPointsMaxDesc,
                    gccPumpLogo, gccRv, gccTitle, gccTitleFuelPointsDesc, gccTotalFuelPoints,
                    gccTotalSpending, giftCalculatorRoot);
        }
        // For example, if gcc_pump_logo is the only absent view, the first five lookups succeed
        // and the sixth breaks. The message then ends with the full package:id/entry name of
        // gcc_pump_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
