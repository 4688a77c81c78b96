/*
 * Binds a tip amount row layout: a ConstraintLayout root holding a selection radio button, a
 * displayed-amount text view and a MoneyEntryView. Both inflate overloads pass the new tree to
 * bind. bind finds the three children by ID in that order and throws a NullPointerException naming
 * the first one missing, so a returned holder has every field set.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.MoneyEntryView;

public final class TipAmountItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radiobuttonTipAmountSelected;

    @NonNull
    public final TextView textviewTipAmountDisplayed;

    @NonNull
    public final MoneyEntryView tipAmountEntry;

    private TipAmountItemRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radiobuttonTipAmountSelected,
            @NonNull TextView textviewTipAmountDisplayed,
            @NonNull MoneyEntryView tipAmountEntry) {
        this.rootView = rootView;
        this.radiobuttonTipAmountSelected = radiobuttonTipAmountSelected;
        this.textviewTipAmountDisplayed = textviewTipAmountDisplayed;
        this.tipAmountEntry = tipAmountEntry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipAmountItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipAmountItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached to at this point, so bind always
        // receives a tree it can inspect before any attachment.
        View root = inflater.inflate(R.layout.tip_amount_item_row, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipAmountItemRowBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // Lookup order is radio button, then text view, then money entry view. id tracks the
        // current search, so the reported ID is the first one absent in that order.
        missingId: {
            id = R.id.radiobutton_tip_amount_selected;
            RadioButton radiobuttonTipAmountSelected = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonTipAmountSelected == null) {
                break missingId;
            }

            id = R.id.textview_tip_amount_displayed;
            TextView textviewTipAmountDisplayed = ViewBindings.findChildViewById(rootView, id);
            if (textviewTipAmountDisplayed == null) {
                break missingId;
            }

            id = R.id.tip_amount_entry;
            // The view at tip_amount_entry must be a MoneyEntryView or a subclass, or the
            // assignment throws ClassCastException.
            MoneyEntryView tipAmountEntry = ViewBindings.findChildViewById(rootView, id);
            if (tipAmountEntry == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the three found children fill the
            // public fields.
            return new TipAmountItemRowBinding((ConstraintLayout) rootView,
                    radiobuttonTipAmountSelected, textviewTipAmountDisplayed, tipAmountEntry);
        }
        // Example: if only the money entry view is missing, id holds R.id.tip_amount_entry, and
        // the message ends in id/tip_amount_entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
