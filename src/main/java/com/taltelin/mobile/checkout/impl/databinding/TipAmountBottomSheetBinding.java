/*
 * Binds the tip amount bottom sheet layout. Its ConstraintLayout root is also exposed as
 * bottomSheet and holds header and sub-header texts, a close icon, the tip list RecyclerView, a
 * KdsMessage error view and a loading ProgressBar. bind first casts the root for bottomSheet, then
 * searches the six child IDs in order. A returned holder has all seven public and private fields
 * set, and a missing child ends in a NullPointerException naming its ID.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class TipAmountBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final TextView selectTipAmountHeader;

    @NonNull
    public final TextView selectTipAmountSubHeader;

    @NonNull
    public final ImageView selectTipCloseIcon;

    @NonNull
    public final RecyclerView tipListRecyclerView;

    @NonNull
    public final KdsMessage updateTipError;

    @NonNull
    public final ProgressBar updatingTipLoading;

    private TipAmountBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheet,
            @NonNull TextView selectTipAmountHeader,
            @NonNull TextView selectTipAmountSubHeader,
            @NonNull ImageView selectTipCloseIcon, @NonNull RecyclerView tipListRecyclerView,
            @NonNull KdsMessage updateTipError, @NonNull ProgressBar updatingTipLoading) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.selectTipAmountHeader = selectTipAmountHeader;
        this.selectTipAmountSubHeader = selectTipAmountSubHeader;
        this.selectTipCloseIcon = selectTipCloseIcon;
        this.tipListRecyclerView = tipListRecyclerView;
        this.updateTipError = updateTipError;
        this.updatingTipLoading = updatingTipLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only contributes layout params. Attaching, if requested,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.tip_amount_bottom_sheet, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipAmountBottomSheetBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // id is assigned only by the child lookups. The cast on the next line runs before any of
        // them, so its failure propagates as ClassCastException instead of reaching the message
        // below.
        missingId: {
            // bottomSheet is the root itself, so bottomSheet and getRoot always return the same
            // view.
            ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

            id = R.id.select_tip_amount_header;
            TextView selectTipAmountHeader = ViewBindings.findChildViewById(rootView, id);
            if (selectTipAmountHeader == null) {
                break missingId;
            }

            id = R.id.select_tip_amount_sub_header;
            TextView selectTipAmountSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (selectTipAmountSubHeader == null) {
                break missingId;
            }

            id = R.id.select_tip_close_icon;
            ImageView selectTipCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectTipCloseIcon == null) {
                break missingId;
            }

            id = R.id.tip_list_recycler_view;
            RecyclerView tipListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tipListRecyclerView == null) {
                break missingId;
            }

            id = R.id.update_tip_error;
            // The view at update_tip_error must be a KdsMessage or a subclass, or the assignment
            // fails with ClassCastException.
            KdsMessage updateTipError = ViewBindings.findChildViewById(rootView, id);
            if (updateTipError == null) {
                break missingId;
            }

            id = R.id.updating_tip_loading;
            ProgressBar updatingTipLoading = ViewBindings.findChildViewById(rootView, id);
            if (updatingTipLoading == null) {
                break missingId;
            }

            // rootView is passed as both the private root and bottomSheet; the six lookups fill
            // the remaining parameters in declaration order.
            return new TipAmountBottomSheetBinding((ConstraintLayout) rootView, bottomSheet,
                    selectTipAmountHeader, selectTipAmountSubHeader, selectTipCloseIcon,
                    tipListRecyclerView, updateTipError, updatingTipLoading);
        }
        // Example: if the recycler view is absent, id holds R.id.tip_list_recycler_view, and the
        // message ends in id/tip_list_recycler_view. The later error and progress views are not
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
