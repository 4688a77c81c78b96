/*
 * Binds the views of the add_prescription_guest_entry layout to typed fields: patient name, birth
 * date, phone, email and address inputs, plus a pharmacy section. inflate creates the view tree
 * and passes its root to bind, and bind can also be called on a tree already inflated from this
 * layout. bind looks up each required id in turn and turns the included pharmacy layout into its
 * own nested binding. It constructs the object only after every lookup has succeeded. A missing
 * view ends the lookup at once with an exception that names its id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.pharmacy.impl.R;
import com.taltelin.mobile.ui.views.DateEntry;

/**
 * Holds a separate input field for each patient detail in place of a patient selector binding.
 * Every field is final and is set once in the constructor.
 */
public final class AddPrescriptionGuestEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final Button continueBtn;

    /**
     * A Barrier draws nothing itself; it supplies a line that other views in the ConstraintLayout
     * constrain to, placed from the views it references. Its id is still required, so a layout
     * without it fails bind.
     */
    @NonNull
    public final Barrier mobilePhoneBarrier;

    @NonNull
    public final KdsGenericInput patientAddressLine1;

    @NonNull
    public final KdsGenericInput patientAddressLine2;

    @NonNull
    public final KdsGenericInput patientCity;

    @NonNull
    public final CardView patientContainer;

    /**
     * bind only finds this view by id and casts it to DateEntry; it checks nothing about its
     * content.
     */
    @NonNull
    public final DateEntry patientDob;

    @NonNull
    public final KdsEmailInput patientEmail;

    @NonNull
    public final KdsNameInput patientFirstName;

    @NonNull
    public final TextView patientHeader;

    @NonNull
    public final KdsPhoneInput patientHomePhone;

    @NonNull
    public final KdsNameInput patientLastName;

    @NonNull
    public final KdsPhoneInput patientMobilePhone;

    @NonNull
    public final KdsSpinner patientState;

    @NonNull
    public final KdsGenericInput patientZipCode;

    @NonNull
    public final CardView pharmacyContainer;

    /**
     * Nested binding for the included pharmacy details layout, the same type the entry binding
     * uses, so pharmacy views are reached as pharmacyContent fields.
     */
    @NonNull
    public final AddPrescriptionPharmacyDetailsBinding pharmacyContent;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so bind is the only path to an instance, which is what keeps every field non-null.
     */
    private AddPrescriptionGuestEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout buttonContainer, @NonNull NestedScrollView content,
            @NonNull Button continueBtn, @NonNull Barrier mobilePhoneBarrier,
            @NonNull KdsGenericInput patientAddressLine1,
            @NonNull KdsGenericInput patientAddressLine2, @NonNull KdsGenericInput patientCity,
            @NonNull CardView patientContainer, @NonNull DateEntry patientDob,
            @NonNull KdsEmailInput patientEmail, @NonNull KdsNameInput patientFirstName,
            @NonNull TextView patientHeader, @NonNull KdsPhoneInput patientHomePhone,
            @NonNull KdsNameInput patientLastName, @NonNull KdsPhoneInput patientMobilePhone,
            @NonNull KdsSpinner patientState, @NonNull KdsGenericInput patientZipCode,
            @NonNull CardView pharmacyContainer,
            @NonNull AddPrescriptionPharmacyDetailsBinding pharmacyContent,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.content = content;
        this.continueBtn = continueBtn;
        this.mobilePhoneBarrier = mobilePhoneBarrier;
        this.patientAddressLine1 = patientAddressLine1;
        this.patientAddressLine2 = patientAddressLine2;
        this.patientCity = patientCity;
        this.patientContainer = patientContainer;
        this.patientDob = patientDob;
        this.patientEmail = patientEmail;
        this.patientFirstName = patientFirstName;
        this.patientHeader = patientHeader;
        this.patientHomePhone = patientHomePhone;
        this.patientLastName = patientLastName;
        this.patientMobilePhone = patientMobilePhone;
        this.patientState = patientState;
        this.patientZipCode = patientZipCode;
        this.pharmacyContainer = pharmacyContainer;
        this.pharmacyContent = pharmacyContent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPrescriptionGuestEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPrescriptionGuestEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params, and the false argument defers
        // adding the root to the step below. That step runs only on request, and it then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.add_prescription_guest_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPrescriptionGuestEntryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that failed to resolve.
        int id;
        missingId: {
            // Order only affects the message: when several views are absent, the first in this
            // order is reported. For example, if both patient_email and progress_bar are missing,
            // the message names patient_email.
            id = R.id.button_container;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.continueBtn;
            Button continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.mobile_phone_barrier;
            Barrier mobilePhoneBarrier = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneBarrier == null) {
                break missingId;
            }

            id = R.id.patient_address_line_1;
            KdsGenericInput patientAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (patientAddressLine1 == null) {
                break missingId;
            }

            id = R.id.patient_address_line_2;
            KdsGenericInput patientAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (patientAddressLine2 == null) {
                break missingId;
            }

            id = R.id.patient_city;
            KdsGenericInput patientCity = ViewBindings.findChildViewById(rootView, id);
            if (patientCity == null) {
                break missingId;
            }

            id = R.id.patient_container;
            CardView patientContainer = ViewBindings.findChildViewById(rootView, id);
            if (patientContainer == null) {
                break missingId;
            }

            id = R.id.patient_dob;
            DateEntry patientDob = ViewBindings.findChildViewById(rootView, id);
            if (patientDob == null) {
                break missingId;
            }

            id = R.id.patient_email;
            KdsEmailInput patientEmail = ViewBindings.findChildViewById(rootView, id);
            if (patientEmail == null) {
                break missingId;
            }

            id = R.id.patient_first_name;
            KdsNameInput patientFirstName = ViewBindings.findChildViewById(rootView, id);
            if (patientFirstName == null) {
                break missingId;
            }

            id = R.id.patient_header;
            TextView patientHeader = ViewBindings.findChildViewById(rootView, id);
            if (patientHeader == null) {
                break missingId;
            }

            id = R.id.patient_home_phone;
            KdsPhoneInput patientHomePhone = ViewBindings.findChildViewById(rootView, id);
            if (patientHomePhone == null) {
                break missingId;
            }

            id = R.id.patient_last_name;
            KdsNameInput patientLastName = ViewBindings.findChildViewById(rootView, id);
            if (patientLastName == null) {
                break missingId;
            }

            id = R.id.patient_mobile_phone;
            KdsPhoneInput patientMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (patientMobilePhone == null) {
                break missingId;
            }

            id = R.id.patient_state;
            KdsSpinner patientState = ViewBindings.findChildViewById(rootView, id);
            if (patientState == null) {
                break missingId;
            }

            id = R.id.patient_zip_code;
            KdsGenericInput patientZipCode = ViewBindings.findChildViewById(rootView, id);
            if (patientZipCode == null) {
                break missingId;
            }

            id = R.id.pharmacy_container;
            CardView pharmacyContainer = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyContainer == null) {
                break missingId;
            }

            id = R.id.pharmacy_content;
            View pharmacyContent = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyContent == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children. A missing child there
            // throws from that bind, naming its id, before progress_bar below is looked up.
            AddPrescriptionPharmacyDetailsBinding binding_pharmacyContent = AddPrescriptionPharmacyDetailsBinding.bind(pharmacyContent);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Once all lookups have passed, the cast to ConstraintLayout is the last check. A
            // different root type throws a ClassCastException instead of the missing-view message.
            return new AddPrescriptionGuestEntryBinding((ConstraintLayout) rootView, buttonContainer, content, continueBtn, mobilePhoneBarrier, patientAddressLine1, patientAddressLine2, patientCity, patientContainer, patientDob, patientEmail, patientFirstName, patientHeader, patientHomePhone, patientLastName, patientMobilePhone, patientState, patientZipCode, pharmacyContainer, binding_pharmacyContent, progressBar);
        }
        // Reached only through a break. getResourceName turns id into a package:type/entry name,
        // so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
