/*
 * Gives typed access to the five views of the pharmacy info details sheet layout, whose root is a
 * LinearLayout. inflate builds the layout and hands it to bind, which finds each child by id in a
 * fixed order and builds the binding through the private constructor only when all five are
 * present. The first missing view makes bind throw a NullPointerException that names its resource.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * A view binding class for the rxtracker_pharmacy_info_details_sheet.xml layout file.
 * It provides direct access to views within the layout and facilitates layout inflation
 */
public final class RxtrackerPharmacyInfoDetailsSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pharmacyAddress1;

    @NonNull
    public final TextView pharmacyCity;

    @NonNull
    public final TextView pharmacyHours;

    @NonNull
    public final TextView pharmacyName;

    @NonNull
    public final KdsMessage rxTrackerStoreDetailsLunchHourMsg;

    /**
     * Only bind calls this, after every argument has been checked, so each public field refers to
     * a view that was found.
     */
    private RxtrackerPharmacyInfoDetailsSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pharmacyAddress1, @NonNull TextView pharmacyCity,
            @NonNull TextView pharmacyHours, @NonNull TextView pharmacyName,
            @NonNull KdsMessage rxTrackerStoreDetailsLunchHourMsg) {
        this.rootView = rootView;
        this.pharmacyAddress1 = pharmacyAddress1;
        this.pharmacyCity = pharmacyCity;
        this.pharmacyHours = pharmacyHours;
        this.pharmacyName = pharmacyName;
        this.rxTrackerStoreDetailsLunchHourMsg = rxTrackerStoreDetailsLunchHourMsg;
    }

    /**
     * Returns the LinearLayout that bind received, typed so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RxtrackerPharmacyInfoDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation and must be non-null when attachToParent is
     * true, since addView is called on it.
     */
    @NonNull
    public static RxtrackerPharmacyInfoDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind needs;
        // with true it would return parent instead.
        View root = inflater.inflate(R.layout.rxtracker_pharmacy_info_details_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RxtrackerPharmacyInfoDetailsSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break from any check below skips the return, so leaving this block means a lookup
        // failed and id holds the id that was missing.
        missingId: {
            id = R.id.pharmacy_address_1;
            TextView pharmacyAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyAddress1 == null) {
                break missingId;
            }

            id = R.id.pharmacy_city;
            TextView pharmacyCity = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyCity == null) {
                break missingId;
            }

            id = R.id.pharmacy_hours;
            TextView pharmacyHours = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyHours == null) {
                break missingId;
            }

            id = R.id.pharmacy_name;
            TextView pharmacyName = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyName == null) {
                break missingId;
            }

            id = R.id.rx_tracker_store_details_lunch_hour_msg;
            KdsMessage rxTrackerStoreDetailsLunchHourMsg = ViewBindings.findChildViewById(rootView, id);
            if (rxTrackerStoreDetailsLunchHourMsg == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a LinearLayout.
            return new RxtrackerPharmacyInfoDetailsSheetBinding((LinearLayout) rootView,
                    pharmacyAddress1, pharmacyCity, pharmacyHours, pharmacyName,
                    rxTrackerStoreDetailsLunchHourMsg);
        }
        // For example, if the first four views are found but
        // rx_tracker_store_details_lunch_hour_msg is not, id still holds that id and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
