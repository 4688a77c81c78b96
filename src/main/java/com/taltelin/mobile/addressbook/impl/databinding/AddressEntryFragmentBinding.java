/*
 * Binds the address_entry_fragment layout, rooted in a ScrollView, to eighteen child views. These
 * are the address, city, zip and delivery-notes inputs, the state-or-province KdsSpinner, edit and
 * save buttons, a mailing-address switch and its layout, the savings message, circle and image,
 * and five title texts. inflate creates the tree and passes its root to bind. bind looks up every
 * child in field order and calls the constructor only if all are found, so a binding either holds
 * every view or is never created.
 */
package com.taltelin.mobile.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.components.input.KdsTextAreaInput;
import com.taltelin.mobile.addressbook.impl.R;

/**
 * View binding for the address entry fragment layout
 */
public final class AddressEntryFragmentBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot with the ScrollView type, so callers get the
     * scrolling container without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public view field is final and set once in the constructor from a value bind has
     * checked against null, so callers need no null checks for the life of the binding.
     */
    @NonNull
    public final KdsGenericInput addressEntryAddressOne;

    @NonNull
    public final KdsGenericInput addressEntryAddressTwo;

    @NonNull
    public final KdsNameInput addressEntryCity;

    @NonNull
    public final KdsTextAreaInput addressEntryDeliveryNotes;

    @NonNull
    public final Button addressEntryEditButton;

    @NonNull
    public final TextView addressEntryExclusiveSavingsMessage;

    @NonNull
    public final LinearLayout addressEntryMailingAddressLayout;

    @NonNull
    public final SwitchCompat addressEntryMailingAddressSwitch;

    @NonNull
    public final Button addressEntrySaveButton;

    @NonNull
    public final FrameLayout addressEntrySavingsCircle;

    @NonNull
    public final ImageView addressEntrySavingsImage;

    @NonNull
    public final KdsSpinner addressEntryStateOrProvince;

    @NonNull
    public final KdsGenericInput addressEntryZipcode;

    /**
     * The five title fields are typed AppCompatTextView, so the views under their ids must be that
     * class or a subclass, or bind throws ClassCastException when assigning them.
     */
    @NonNull
    public final AppCompatTextView cityTitle;

    @NonNull
    public final AppCompatTextView officeAddressTitle;

    @NonNull
    public final AppCompatTextView pinCodeTitle;

    @NonNull
    public final AppCompatTextView stateTitle;

    @NonNull
    public final AppCompatTextView streetAddressTitle;

    /**
     * Parameters follow the field order and the lookup order in bind. Many share a type (three
     * KdsGenericInput, two Button, five AppCompatTextView), so swapping two arguments in the call
     * at the end of bind would still compile but would put a view in the wrong field.
     */
    private AddressEntryFragmentBinding(@NonNull ScrollView rootView, @NonNull KdsGenericInput addressEntryAddressOne,
                                        @NonNull KdsGenericInput addressEntryAddressTwo, @NonNull KdsNameInput addressEntryCity,
                                        @NonNull KdsTextAreaInput addressEntryDeliveryNotes,
                                        @NonNull Button addressEntryEditButton,
                                        @NonNull TextView addressEntryExclusiveSavingsMessage,
                                        @NonNull LinearLayout addressEntryMailingAddressLayout,
                                        @NonNull SwitchCompat addressEntryMailingAddressSwitch,
                                        @NonNull Button addressEntrySaveButton,
                                        @NonNull FrameLayout addressEntrySavingsCircle,
                                        @NonNull ImageView addressEntrySavingsImage,
                                        @NonNull KdsSpinner addressEntryStateOrProvince,
                                        @NonNull KdsGenericInput addressEntryZipcode,
                                        @NonNull AppCompatTextView cityTitle,
                                        @NonNull AppCompatTextView officeAddressTitle,
                                        @NonNull AppCompatTextView pinCodeTitle,
                                        @NonNull AppCompatTextView stateTitle,
                                        @NonNull AppCompatTextView streetAddressTitle) {
        this.rootView = rootView;
        this.addressEntryAddressOne = addressEntryAddressOne;
        this.addressEntryAddressTwo = addressEntryAddressTwo;
        this.addressEntryCity = addressEntryCity;
        this.addressEntryDeliveryNotes = addressEntryDeliveryNotes;
        this.addressEntryEditButton = addressEntryEditButton;
        this.addressEntryExclusiveSavingsMessage = addressEntryExclusiveSavingsMessage;
        this.addressEntryMailingAddressLayout = addressEntryMailingAddressLayout;
        this.addressEntryMailingAddressSwitch = addressEntryMailingAddressSwitch;
        this.addressEntrySaveButton = addressEntrySaveButton;
        this.addressEntrySavingsCircle = addressEntrySavingsCircle;
        this.addressEntrySavingsImage = addressEntrySavingsImage;
        this.addressEntryStateOrProvince = addressEntryStateOrProvince;
        this.addressEntryZipcode = addressEntryZipcode;
        this.cityTitle = cityTitle;
        this.officeAddressTitle = officeAddressTitle;
        this.pinCodeTitle = pinCodeTitle;
        this.stateTitle = stateTitle;
        this.streetAddressTitle = streetAddressTitle;
    }

    /**
     * Returns the ScrollView that bind received, which is the root for the whole fragment layout.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * layout parameters generated from a parent.
     */
    @NonNull
    public static AddressEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is always off in the inflater call, because with it on LayoutInflater returns
     * parent rather than the new root and bind would search parent's children instead. A true
     * attachToParent then adds the root by addView and needs parent to be non-null.
     */
    @NonNull
    public static AddressEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_entry_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressEntryFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the error message.
        int id;
        // Lookups follow the field order with the titles last, and the earliest missing view is
        // the one reported. For example, with address_entry_city and state_title both absent, the
        // break happens at the city lookup and the message names address_entry_city.
        missingId: {
            id = R.id.address_entry_address_one;
            KdsGenericInput addressEntryAddressOne = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryAddressOne == null) {
                break missingId;
            }

            id = R.id.address_entry_address_two;
            KdsGenericInput addressEntryAddressTwo = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryAddressTwo == null) {
                break missingId;
            }

            id = R.id.address_entry_city;
            KdsNameInput addressEntryCity = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryCity == null) {
                break missingId;
            }

            id = R.id.address_entry_delivery_notes;
            KdsTextAreaInput addressEntryDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryDeliveryNotes == null) {
                break missingId;
            }

            id = R.id.address_entry_edit_button;
            Button addressEntryEditButton = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryEditButton == null) {
                break missingId;
            }

            id = R.id.address_entry_exclusive_savings_message;
            TextView addressEntryExclusiveSavingsMessage = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryExclusiveSavingsMessage == null) {
                break missingId;
            }

            id = R.id.address_entry_mailing_address_layout;
            LinearLayout addressEntryMailingAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryMailingAddressLayout == null) {
                break missingId;
            }

            // SwitchCompat is a separate class from android.widget.Switch, so a layout that places
            // a plain Switch under this id fails with ClassCastException at this assignment.
            id = R.id.address_entry_mailing_address_switch;
            SwitchCompat addressEntryMailingAddressSwitch = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryMailingAddressSwitch == null) {
                break missingId;
            }

            id = R.id.address_entry_save_button;
            Button addressEntrySaveButton = ViewBindings.findChildViewById(rootView, id);
            if (addressEntrySaveButton == null) {
                break missingId;
            }

            id = R.id.address_entry_savings_circle;
            FrameLayout addressEntrySavingsCircle = ViewBindings.findChildViewById(rootView, id);
            if (addressEntrySavingsCircle == null) {
                break missingId;
            }

            id = R.id.address_entry_savings_image;
            ImageView addressEntrySavingsImage = ViewBindings.findChildViewById(rootView, id);
            if (addressEntrySavingsImage == null) {
                break missingId;
            }

            // The declared KdsSpinner type is enforced by the generic lookup's cast, so a view of
            // another class under this id fails here rather than at first use.
            id = R.id.address_entry_state_or_province;
            KdsSpinner addressEntryStateOrProvince = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryStateOrProvince == null) {
                break missingId;
            }

            id = R.id.address_entry_zipcode;
            KdsGenericInput addressEntryZipcode = ViewBindings.findChildViewById(rootView, id);
            if (addressEntryZipcode == null) {
                break missingId;
            }

            id = R.id.city_title;
            AppCompatTextView cityTitle = ViewBindings.findChildViewById(rootView, id);
            if (cityTitle == null) {
                break missingId;
            }

            id = R.id.office_address_title;
            AppCompatTextView officeAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (officeAddressTitle == null) {
                break missingId;
            }

            id = R.id.pin_code_title;
            AppCompatTextView pinCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeTitle == null) {
                break missingId;
            }

            id = R.id.state_title;
            AppCompatTextView stateTitle = ViewBindings.findChildViewById(rootView, id);
            if (stateTitle == null) {
                break missingId;
            }

            id = R.id.street_Address_title;
            AppCompatTextView streetAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (streetAddressTitle == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all eighteen lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view message.
            return new AddressEntryFragmentBinding((ScrollView) rootView, addressEntryAddressOne,
                    addressEntryAddressTwo, addressEntryCity, addressEntryDeliveryNotes,
                    addressEntryEditButton, addressEntryExclusiveSavingsMessage,
                    addressEntryMailingAddressLayout, addressEntryMailingAddressSwitch,
                    addressEntrySaveButton, addressEntrySavingsCircle, addressEntrySavingsImage,
                    addressEntryStateOrProvince, addressEntryZipcode, cityTitle, officeAddressTitle,
                    pinCodeTitle, stateTitle, streetAddressTitle);
        }
        // Reached only by a break, so id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding is built, so callers never receive one that is only partly
        // filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
