/*
 * Binds the eleven views of the prescription info layout, whose root is a CardView, to typed
 * public fields. inflate builds the view tree from the layout resource and optionally attaches it
 * to a parent, then delegates to bind. bind looks up each child by id in a fixed order and, only
 * when all are found, builds the binding through the private constructor. When one is missing, it
 * reports the earliest failing id through a NullPointerException carrying its resource name.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.SuperScriptPrice;

/**
 * A view binding class for the rxtracker_prescription_info_view.xml layout file.
 * It provides direct access to views within the layout and facilitates layout inflation
 */
public final class RxtrackerPrescriptionInfoViewBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind must be given a CardView or its final cast fails.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ccLogo;

    @NonNull
    public final TextView ccNumber;

    @NonNull
    public final TextView costLabel;

    @NonNull
    public final TextView prescriptionName;

    @NonNull
    public final TextView promiseTime;

    @NonNull
    public final TextView quantityLabel;

    @NonNull
    public final TextView quantityValue;

    @NonNull
    public final TextView rxNumber;

    /**
     * Looked up like the others; the assignment in bind needs the view with id rx_price to be a
     * SuperScriptPrice or a subclass.
     */
    @NonNull
    public final SuperScriptPrice rxPrice;

    @NonNull
    public final TextView rxStatus;

    /**
     * A ConstraintLayout Barrier is a layout helper, not a visible widget, yet bind still requires
     * it, so removing it from the layout makes binding fail.
     */
    @NonNull
    public final Barrier titleBarrier;

    /**
     * Private, so only bind creates instances, and it does so only after every argument was found
     * non-null.
     */
    private RxtrackerPrescriptionInfoViewBinding(@NonNull CardView rootView,
            @NonNull ImageView ccLogo, @NonNull TextView ccNumber, @NonNull TextView costLabel,
            @NonNull TextView prescriptionName, @NonNull TextView promiseTime,
            @NonNull TextView quantityLabel, @NonNull TextView quantityValue,
            @NonNull TextView rxNumber, @NonNull SuperScriptPrice rxPrice,
            @NonNull TextView rxStatus, @NonNull Barrier titleBarrier) {
        this.rootView = rootView;
        this.ccLogo = ccLogo;
        this.ccNumber = ccNumber;
        this.costLabel = costLabel;
        this.prescriptionName = prescriptionName;
        this.promiseTime = promiseTime;
        this.quantityLabel = quantityLabel;
        this.quantityValue = quantityValue;
        this.rxNumber = rxNumber;
        this.rxPrice = rxPrice;
        this.rxStatus = rxStatus;
        this.titleBarrier = titleBarrier;
    }

    /**
     * Returns the CardView that bind received, so callers need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller is responsible for adding the root
     * to a container.
     */
    @NonNull
    public static RxtrackerPrescriptionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RxtrackerPrescriptionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the CardView root itself rather than
        // parent; the addView below performs any attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.rxtracker_prescription_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RxtrackerPrescriptionInfoViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break from any check below skips the return, so falling out of this block means one
        // lookup failed and id holds its id.
        missingId: {
            // Lookups run in this order, so when several views are missing the one reported is the
            // earliest here, for example cc_logo before cost_label.
            id = R.id.cc_logo;
            ImageView ccLogo = ViewBindings.findChildViewById(rootView, id);
            if (ccLogo == null) {
                break missingId;
            }

            id = R.id.cc_number;
            TextView ccNumber = ViewBindings.findChildViewById(rootView, id);
            if (ccNumber == null) {
                break missingId;
            }

            id = R.id.cost_label;
            TextView costLabel = ViewBindings.findChildViewById(rootView, id);
            if (costLabel == null) {
                break missingId;
            }

            id = R.id.prescription_name;
            TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionName == null) {
                break missingId;
            }

            id = R.id.promise_time;
            TextView promiseTime = ViewBindings.findChildViewById(rootView, id);
            if (promiseTime == null) {
                break missingId;
            }

            id = R.id.quantity_label;
            TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = R.id.quantity_value;
            TextView quantityValue = ViewBindings.findChildViewById(rootView, id);
            if (quantityValue == null) {
                break missingId;
            }

            id = R.id.rx_number;
            TextView rxNumber = ViewBindings.findChildViewById(rootView, id);
            if (rxNumber == null) {
                break missingId;
            }

            id = R.id.rx_price;
            SuperScriptPrice rxPrice = ViewBindings.findChildViewById(rootView, id);
            if (rxPrice == null) {
                break missingId;
            }

            id = R.id.rx_status;
            TextView rxStatus = ViewBindings.findChildViewById(rootView, id);
            if (rxStatus == null) {
                break missingId;
            }

            id = R.id.title_barrier;
            Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
            if (titleBarrier == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a CardView, even when
            // all eleven children were found.
            return new RxtrackerPrescriptionInfoViewBinding((CardView) rootView, ccLogo, ccNumber,
                    costLabel, prescriptionName, promiseTime, quantityLabel, quantityValue,
                    rxNumber, rxPrice, rxStatus, titleBarrier);
        }
        // For example, if every view through rx_status is found but title_barrier is not, id is
        // R.id.title_barrier and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
