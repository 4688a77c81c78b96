/*
 * Exposes the seven views of the pharmacy info view holder layout as typed fields on an object
 * whose root is a LinearLayout. Instances come only from bind, either called directly or through
 * inflate once the layout has been built from its resource. bind looks up each child by id in
 * declaration order. It returns an instance only when all seven lookups succeed; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

/**
 * A view binding class for the rxtracker_pharmacy_info_view_holder.xml layout file.
 * It provides direct access to views within the layout and facilitates layout inflation
 */
public final class RxtrackerPharmacyInfoViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final LinearLayout pastPrescriptionsMessage;

    @NonNull
    public final TextView pharmacyAddressText;

    @NonNull
    public final Button pharmacyPhoneNumber;

    @NonNull
    public final TextView prescriptionCount;

    @NonNull
    public final LinearLayout prescriptionCountContainer;

    @NonNull
    public final Button showPharmacyDetailsBtn;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private RxtrackerPharmacyInfoViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pastPrescriptionsMessage, @NonNull TextView pharmacyAddressText,
            @NonNull Button pharmacyPhoneNumber, @NonNull TextView prescriptionCount,
            @NonNull LinearLayout prescriptionCountContainer,
            @NonNull Button showPharmacyDetailsBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.pastPrescriptionsMessage = pastPrescriptionsMessage;
        this.pharmacyAddressText = pharmacyAddressText;
        this.pharmacyPhoneNumber = pharmacyPhoneNumber;
        this.prescriptionCount = prescriptionCount;
        this.prescriptionCountContainer = prescriptionCountContainer;
        this.showPharmacyDetailsBtn = showPharmacyDetailsBtn;
        this.title = title;
    }

    /**
     * Returns the root that bind received, already typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RxtrackerPharmacyInfoViewHolderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true; when it is false, parent only
     * shapes the root's layout params.
     */
    @NonNull
    public static RxtrackerPharmacyInfoViewHolderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root and not parent;
        // attaching, if asked for, is done by the addView below.
        View root = inflater.inflate(R.layout.rxtracker_pharmacy_info_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RxtrackerPharmacyInfoViewHolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Every break below jumps past the return, so the lines after this block run only when a
        // lookup failed, with id naming the failure.
        missingId: {
            id = R.id.past_prescriptions_message;
            LinearLayout pastPrescriptionsMessage = ViewBindings.findChildViewById(rootView, id);
            if (pastPrescriptionsMessage == null) {
                break missingId;
            }

            id = R.id.pharmacy_address_text;
            TextView pharmacyAddressText = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyAddressText == null) {
                break missingId;
            }

            id = R.id.pharmacy_phone_number;
            Button pharmacyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyPhoneNumber == null) {
                break missingId;
            }

            id = R.id.prescription_count;
            TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionCount == null) {
                break missingId;
            }

            id = R.id.prescription_count_container;
            LinearLayout prescriptionCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionCountContainer == null) {
                break missingId;
            }

            id = R.id.show_pharmacy_details_btn;
            Button showPharmacyDetailsBtn = ViewBindings.findChildViewById(rootView, id);
            if (showPharmacyDetailsBtn == null) {
                break missingId;
            }

            // findChildViewById returns the first view it finds with this id under rootView, so a
            // view elsewhere in the tree with the same id could be bound instead.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a LinearLayout.
            return new RxtrackerPharmacyInfoViewHolderBinding((LinearLayout) rootView,
                    pastPrescriptionsMessage, pharmacyAddressText, pharmacyPhoneNumber,
                    prescriptionCount, prescriptionCountContainer, showPharmacyDetailsBtn, title);
        }
        // For example, if only show_pharmacy_details_btn is missing, id is
        // R.id.show_pharmacy_details_btn, and getResourceName turns it into the full name appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
