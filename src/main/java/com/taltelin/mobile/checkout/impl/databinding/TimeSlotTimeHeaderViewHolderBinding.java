/*
 * Binds the time group header layout: a ConstraintLayout root holding a cheapest-cost text, a
 * group label and a group button image. bind searches those three children by ID in that order.
 * The container field is not searched; it is the root itself, so timeGroupViewContainer and
 * getRoot return the same view. The first child that is missing stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class TimeSlotTimeHeaderViewHolderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView cheapestCost;
    @NonNull
    public final ConstraintLayout timeGroupViewContainer;
    @NonNull
    public final TextView timeSlotGroup;
    @NonNull
    public final ImageView timeSlotGroupButton;
    @NonNull
    private final ConstraintLayout rootView;

    private TimeSlotTimeHeaderViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cheapestCost,
            @NonNull ConstraintLayout timeGroupViewContainer, @NonNull TextView timeSlotGroup,
            @NonNull ImageView timeSlotGroupButton) {
        this.rootView = rootView;
        this.cheapestCost = cheapestCost;
        this.timeGroupViewContainer = timeGroupViewContainer;
        this.timeSlotGroup = timeSlotGroup;
        this.timeSlotGroupButton = timeSlotGroupButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSlotTimeHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSlotTimeHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params come from the parent while attachment is
        // left to the caller's flag.
        View root = inflater.inflate(R.layout.time_slot_time_header_view_holder, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSlotTimeHeaderViewHolderBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.cheapest_cost;
            // The lookup's result is assigned to AppCompatTextView. A view at this ID of a plainer
            // type fails the cast with ClassCastException, not the missing-view error.
            AppCompatTextView cheapestCost = ViewBindings.findChildViewById(rootView, id);
            if (cheapestCost == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, so it has no null check and cannot
            // trigger the missing-view path. id keeps R.id.cheapest_cost until the next lookup
            // sets it.
            ConstraintLayout timeGroupViewContainer = (ConstraintLayout) rootView;

            id = R.id.time_slot_group;
            TextView timeSlotGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotGroup == null) {
                break missingId;
            }

            id = R.id.time_slot_group_button;
            ImageView timeSlotGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotGroupButton == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as the public container,
            // so both fields refer to one view.
            return new TimeSlotTimeHeaderViewHolderBinding(
                    (ConstraintLayout) rootView,
                    cheapestCost,
                    timeGroupViewContainer,
                    timeSlotGroup,
                    timeSlotGroupButton);
        }
        // Example: with the group label present but the button absent, id holds
        // R.id.time_slot_group_button, and the message ends in id/time_slot_group_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
