/*
 * Binds the date cell layout, whose LinearLayout root holds three text views: a day string, a date
 * number and a value string. Inflating always goes through bind, which checks the three IDs in
 * order. It throws a NullPointerException naming the first absent one, so a returned holder has
 * every field set. The root view is kept privately and exposed only through getRoot.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class TimeSlotDateViewHolderBinding implements ViewBinding {
    @NonNull
    public final TextView timeSlotDateDayString;
    @NonNull
    public final TextView timeSlotDateNumber;
    @NonNull
    public final TextView timeSlotDateValueString;
    @NonNull
    private final LinearLayout rootView;

    private TimeSlotDateViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView timeSlotDateDayString, @NonNull TextView timeSlotDateNumber,
            @NonNull TextView timeSlotDateValueString) {
        this.rootView = rootView;
        this.timeSlotDateDayString = timeSlotDateDayString;
        this.timeSlotDateNumber = timeSlotDateNumber;
        this.timeSlotDateValueString = timeSlotDateValueString;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSlotDateViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSlotDateViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the new root but is not attached to
        // here. That way bind sees the same detached tree whether or not the caller asked to
        // attach.
        View root = inflater.inflate(R.layout.time_slot_date_view_holder, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The single-argument overload
            // avoids this path by passing null with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSlotDateViewHolderBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // Lookups run day string, then number, then value string. Because id is reassigned before
        // each search, the error reports whichever of these is missing first.
        missingId: {
            id = R.id.time_slot_date_day_string;
            TextView timeSlotDateDayString = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotDateDayString == null) {
                break missingId;
            }

            id = R.id.time_slot_date_number;
            TextView timeSlotDateNumber = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotDateNumber == null) {
                break missingId;
            }

            id = R.id.time_slot_date_value_string;
            TextView timeSlotDateValueString = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotDateValueString == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            return new TimeSlotDateViewHolderBinding((LinearLayout) rootView, timeSlotDateDayString,
                    timeSlotDateNumber, timeSlotDateValueString);
        }
        // Example: if the number text view is absent, id still holds R.id.time_slot_date_number,
        // and the message ends in id/time_slot_date_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
