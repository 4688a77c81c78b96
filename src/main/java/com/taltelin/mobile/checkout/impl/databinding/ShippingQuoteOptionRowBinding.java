/*
 * Holds typed references to the five child views of the shipping quote option row: a barrier, a
 * container frame, a padding guideline, a radio button and a vendor name text view, all inside a
 * ConstraintLayout root. Both inflate overloads turn the layout resource into a view tree and pass
 * it to bind. bind looks up each child by ID in a fixed order and either builds the holder or
 * throws. Every field is final and is set once in the private constructor, so a holder can only be
 * obtained through inflate or bind.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class ShippingQuoteOptionRowBinding implements ViewBinding {
    @NonNull
    public final Barrier quoteOptionBarrier;
    @NonNull
    public final FrameLayout quoteOptionContainer;
    @NonNull
    public final Guideline quoteOptionPaddingGuideline;
    @NonNull
    public final RadioButton shippingQuoteOptionRadioButton;
    @NonNull
    public final TextView shippingQuoteVendorName;
    @NonNull
    private final ConstraintLayout rootView;

    private ShippingQuoteOptionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier quoteOptionBarrier, @NonNull FrameLayout quoteOptionContainer,
            @NonNull Guideline quoteOptionPaddingGuideline,
            @NonNull RadioButton shippingQuoteOptionRadioButton,
            @NonNull TextView shippingQuoteVendorName) {
        this.rootView = rootView;
        this.quoteOptionBarrier = quoteOptionBarrier;
        this.quoteOptionContainer = quoteOptionContainer;
        this.quoteOptionPaddingGuideline = quoteOptionPaddingGuideline;
        this.shippingQuoteOptionRadioButton = shippingQuoteOptionRadioButton;
        this.shippingQuoteVendorName = shippingQuoteVendorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent without adding it. Attachment therefore happens only in the next
        // step, and only when asked for.
        View root = inflater.inflate(R.layout.shipping_quote_option_row, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true. The one-argument
            // overload passes null with false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // Each lookup stores its ID in id before searching. A break out of this block therefore
        // leaves id naming the first child that was not found, and later children are not searched
        // at all.
        missingId: {
            id = R.id.quote_option_barrier;
            Barrier quoteOptionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (quoteOptionBarrier == null) {
                break missingId;
            }

            id = R.id.quote_option_container;
            FrameLayout quoteOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (quoteOptionContainer == null) {
                break missingId;
            }

            id = R.id.quote_option_padding_guideline;
            Guideline quoteOptionPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
            if (quoteOptionPaddingGuideline == null) {
                break missingId;
            }

            id = R.id.shipping_quote_option_radio_button;
            RadioButton shippingQuoteOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (shippingQuoteOptionRadioButton == null) {
                break missingId;
            }

            id = R.id.shipping_quote_vendor_name;
            TextView shippingQuoteVendorName = ViewBindings.findChildViewById(rootView, id);
            if (shippingQuoteVendorName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. A root of any other type
            // fails here with ClassCastException rather than with the missing-view error below.
            return new ShippingQuoteOptionRowBinding((ConstraintLayout) rootView, quoteOptionBarrier,
                    quoteOptionContainer, quoteOptionPaddingGuideline,
                    shippingQuoteOptionRadioButton, shippingQuoteVendorName);
        }
        // Example: if the barrier is found but the container is not, id still holds
        // R.id.quote_option_container. getResourceName returns the name in package:type/entry
        // form, so the message ends in id/quote_option_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
