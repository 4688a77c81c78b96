/*
 * Inflates the fuel-pay location dialog layout and keeps its four TextViews in final fields: a
 * cancel control, an open-settings control, a body and a header. Both inflate overloads inflate
 * the layout detached and hand the root to bind, which resolves the four IDs in a fixed order.
 * bind either returns a binding with every field non-null or throws NullPointerException naming
 * the first ID it could not find. Code holding a binding therefore needs no null checks on these
 * views.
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

public final class FragmentFuelPayEnableLocationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fuelPayLocationCancelBtn;

    @NonNull
    public final TextView fuelPayLocationOpenSettings;

    @NonNull
    public final TextView fuelPayUnavailableBody;

    @NonNull
    public final TextView fuelPayUnavailableHeader;

    private FragmentFuelPayEnableLocationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fuelPayLocationCancelBtn,
            @NonNull TextView fuelPayLocationOpenSettings, @NonNull TextView fuelPayUnavailableBody,
            @NonNull TextView fuelPayUnavailableHeader) {
        this.rootView = rootView;
        this.fuelPayLocationCancelBtn = fuelPayLocationCancelBtn;
        this.fuelPayLocationOpenSettings = fuelPayLocationOpenSettings;
        this.fuelPayUnavailableBody = fuelPayUnavailableBody;
        this.fuelPayUnavailableHeader = fuelPayUnavailableHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelPayEnableLocationDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated with no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelPayEnableLocationDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and leaves that to addView, while the
        // parent still determines the root's layout parameters. A non-null parent is needed when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fuel_pay_enable_location_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelPayEnableLocationDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: cancel button, open settings, body, header. A break leaves id
        // on the first one missing, so only that one is reported.
        missingId: {
            id = R.id.fuel_pay_location_cancel_btn;
            TextView fuelPayLocationCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayLocationCancelBtn == null) {
                break missingId;
            }

            id = R.id.fuel_pay_location_open_settings;
            TextView fuelPayLocationOpenSettings = ViewBindings.findChildViewById(rootView, id);
            if (fuelPayLocationOpenSettings == null) {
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

            // Reaching here means all four lookups succeeded. The cast requires the root to be a
            // ConstraintLayout.
            return new FragmentFuelPayEnableLocationDialogBinding((ConstraintLayout) rootView,
                    fuelPayLocationCancelBtn, fuelPayLocationOpenSettings, fuelPayUnavailableBody,
                    fuelPayUnavailableHeader);
        }
        // For example, if only fuel_pay_unavailable_header is absent, the first three lookups pass
        // and the message names that header ID in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
