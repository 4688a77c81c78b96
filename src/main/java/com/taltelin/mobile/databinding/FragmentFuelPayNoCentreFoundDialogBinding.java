/*
 * Inflates the fuel-pay no-centre-found dialog layout and exposes its four TextViews as final
 * fields: a cancel control, a find-centre control, a body and a header. Inflation always happens
 * detached, with optional manual attachment, and then bind resolves each ID in turn. bind returns
 * only when all four are found; otherwise it throws NullPointerException naming the first missing
 * ID. The body and header use the same fuel_pay_unavailable_body and fuel_pay_unavailable_header
 * IDs that the location dialog binding also looks up.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class FragmentFuelPayNoCentreFoundDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fuelPayCenterNotFoundCancelBtn;

    @NonNull
    public final TextView fuelPayCenterNotFoundFindCenter;

    /**
     * Found by the same resource ID as the location dialog's body, but searched only inside this
     * binding's own root, so the two layouts do not interfere.
     */
    @NonNull
    public final TextView fuelPayUnavailableBody;

    @NonNull
    public final TextView fuelPayUnavailableHeader;

    private FragmentFuelPayNoCentreFoundDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fuelPayCenterNotFoundCancelBtn,
            @NonNull TextView fuelPayCenterNotFoundFindCenter, @NonNull TextView fuelPayUnavailableBody,
            @NonNull TextView fuelPayUnavailableHeader) {
        this.rootView = rootView;
        this.fuelPayCenterNotFoundCancelBtn = fuelPayCenterNotFoundCancelBtn;
        this.fuelPayCenterNotFoundFindCenter = fuelPayCenterNotFoundFindCenter;
        this.fuelPayUnavailableBody = fuelPayUnavailableBody;
        this.fuelPayUnavailableHeader = fuelPayUnavailableHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelPayNoCentreFoundDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelPayNoCentreFoundDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. If attachToParent is true, addView does it, and parent
        // must be non-null for that call.
        View root = inflater.inflate(R.layout.fragment_fuel_pay_no_centre_found_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelPayNoCentreFoundDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves the ID of the
        // view that was missing.
        missingId: {
            id = R.id.fuel_pay_center_not_found_cancel_btn;
            TextView fuelPayCenterNotFoundCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayCenterNotFoundCancelBtn == null) {
                break missingId;
            }

            id = R.id.fuel_pay_center_not_found_find_center;
            TextView fuelPayCenterNotFoundFindCenter = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayCenterNotFoundFindCenter == null) {
                break missingId;
            }

            id = R.id.fuel_pay_unavailable_body;
            TextView fuelPayUnavailableBody = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayUnavailableBody == null) {
                break missingId;
            }

            id = R.id.fuel_pay_unavailable_header;
            TextView fuelPayUnavailableHeader = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayUnavailableHeader == null) {
                break missingId;
            }

            // All four lookups succeeded. Casting the root to ConstraintLayout throws
            // ClassCastException for any other root type.
            return new FragmentFuelPayNoCentreFoundDialogBinding((ConstraintLayout) rootView,
                    fuelPayCenterNotFoundCancelBtn, fuelPayCenterNotFoundFindCenter,
                    fuelPayUnavailableBody, fuelPayUnavailableHeader);
        }
        // For example, if fuel_pay_center_not_found_find_center is absent, the cancel lookup
        // passes, the second breaks, and the body and header are never searched. The message then
        // ends with the find-centre ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
