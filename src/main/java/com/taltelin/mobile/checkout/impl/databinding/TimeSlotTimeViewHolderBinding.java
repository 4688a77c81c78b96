/*
 * Binds the time slot row layout. Its ConstraintLayout root holds a fee barrier, a fulfilled-by
 * label, final and original fee price texts, an availability Button, a provider icon and a radio
 * button. bind searches those seven children by ID in that order and then takes the container from
 * the root itself, so timeSlotViewContainer and getRoot return the same view. If any child is
 * absent, binding stops at the first one with a NullPointerException naming its ID. Both inflate
 * overloads end in bind.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class TimeSlotTimeViewHolderBinding implements ViewBinding {
    @NonNull
    public final Barrier feeBarrier;
    @NonNull
    public final TextView fulfilledByLabel;
    @NonNull
    public final TextView timeSlotFeesFinalFeePrice;
    @NonNull
    public final TextView timeSlotFeesOriginalFeePrice;
    @NonNull
    public final Button timeSlotItemsAvailabilityLabel;
    @NonNull
    public final ImageView timeSlotTimeProviderIcon;
    @NonNull
    public final RadioButton timeSlotTimeRadioButton;
    @NonNull
    public final ConstraintLayout timeSlotViewContainer;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind, which has already checked that each child
     * argument is non-null.
     */
    private TimeSlotTimeViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier feeBarrier, @NonNull TextView fulfilledByLabel,
            @NonNull TextView timeSlotFeesFinalFeePrice,
            @NonNull TextView timeSlotFeesOriginalFeePrice,
            @NonNull Button timeSlotItemsAvailabilityLabel,
            @NonNull ImageView timeSlotTimeProviderIcon,
            @NonNull RadioButton timeSlotTimeRadioButton,
            @NonNull ConstraintLayout timeSlotViewContainer) {
        this.rootView = rootView;
        this.feeBarrier = feeBarrier;
        this.fulfilledByLabel = fulfilledByLabel;
        this.timeSlotFeesFinalFeePrice = timeSlotFeesFinalFeePrice;
        this.timeSlotFeesOriginalFeePrice = timeSlotFeesOriginalFeePrice;
        this.timeSlotItemsAvailabilityLabel = timeSlotItemsAvailabilityLabel;
        this.timeSlotTimeProviderIcon = timeSlotTimeProviderIcon;
        this.timeSlotTimeRadioButton = timeSlotTimeRadioButton;
        this.timeSlotViewContainer = timeSlotViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSlotTimeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSlotTimeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here. The root is not attached until the
        // optional step below.
        View root = inflater.inflate(R.layout.time_slot_time_view_holder, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent is not allowed; the one-argument overload
            // always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSlotTimeViewHolderBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // The order of the seven lookups decides which ID is reported when several are missing.
        // For example, with both price texts absent, only time_slot_fees_final_fee_price is named,
        // because the search stops there.
        missingId: {
            id = R.id.fee_barrier;
            Barrier feeBarrier = ViewBindings.findChildViewById(rootView, id);
            if (feeBarrier == null) {
                break missingId;
            }

            id = R.id.fulfilled_by_label;
            TextView fulfilledByLabel = ViewBindings.findChildViewById(rootView, id);
            if (fulfilledByLabel == null) {
                break missingId;
            }

            id = R.id.time_slot_fees_final_fee_price;
            TextView timeSlotFeesFinalFeePrice = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotFeesFinalFeePrice == null) {
                break missingId;
            }

            id = R.id.time_slot_fees_original_fee_price;
            TextView timeSlotFeesOriginalFeePrice = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotFeesOriginalFeePrice == null) {
                break missingId;
            }

            id = R.id.time_slot_items_availability_label;
            // The view at this ID must be a Button or a subclass. A plain TextView there would
            // fail the cast with ClassCastException.
            Button timeSlotItemsAvailabilityLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotItemsAvailabilityLabel == null) {
                break missingId;
            }

            id = R.id.time_slot_time_provider_icon;
            ImageView timeSlotTimeProviderIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotTimeProviderIcon == null) {
                break missingId;
            }

            id = R.id.time_slot_time_radio_button;
            RadioButton timeSlotTimeRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotTimeRadioButton == null) {
                break missingId;
            }

            // The container is the root itself, taken after all child lookups succeed. It cannot
            // be missing, but the cast fails if the root is not a ConstraintLayout.
            ConstraintLayout timeSlotViewContainer = (ConstraintLayout) rootView;

            // The same root is passed both as the private root and as timeSlotViewContainer.
            return new TimeSlotTimeViewHolderBinding((ConstraintLayout) rootView, feeBarrier,
                    fulfilledByLabel, timeSlotFeesFinalFeePrice, timeSlotFeesOriginalFeePrice,
                    timeSlotItemsAvailabilityLabel, timeSlotTimeProviderIcon,
                    timeSlotTimeRadioButton, timeSlotViewContainer);
        }
        // Example: if the provider icon is missing, id holds R.id.time_slot_time_provider_icon,
        // and the message ends in id/time_slot_time_provider_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
