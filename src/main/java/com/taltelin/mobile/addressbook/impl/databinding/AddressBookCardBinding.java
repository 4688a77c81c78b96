/*
 * Binds the address_book_card layout, whose root is a CardView, to fields for its two address text
 * lines, its address container, its mailing-address indicator and its menu-options text. inflate
 * builds the card from the layout and hands it to bind, and bind also accepts a card that is
 * already inflated. bind finds each child by id in a fixed order and returns a binding only when
 * all five are present; otherwise it throws, naming the first missing id.
 */
package com.taltelin.mobile.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.addressbook.impl.R;

/**
 * View binding for the address book card layout
 */
public final class AddressBookCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView addressLineOne;

    @NonNull
    public final ConstraintLayout addressView;

    @NonNull
    public final TextView cityStateZip;

    @NonNull
    public final TextView mailingAddressIndicator;

    @NonNull
    public final TextView menuOptions;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private AddressBookCardBinding(@NonNull CardView rootView, @NonNull TextView addressLineOne,
                                   @NonNull ConstraintLayout addressView, @NonNull TextView cityStateZip,
                                   @NonNull TextView mailingAddressIndicator,
                                   @NonNull TextView menuOptions) {
        this.rootView = rootView;
        this.addressLineOne = addressLineOne;
        this.addressView = addressView;
        this.cityStateZip = cityStateZip;
        this.mailingAddressIndicator = mailingAddressIndicator;
        this.menuOptions = menuOptions;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is always off in the inflater call, so the card root is returned rather than
     * parent. When attaching is requested, it is done by addView afterwards and needs a non-null
     * parent.
     */
    @NonNull
    public static AddressBookCardBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_book_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressBookCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the error message.
        int id;
        // Each lookup records its id before searching, so the first null result breaks out with
        // that view's id; with address_view and menu_options both missing, address_view is named.
        missingId: {
            id = R.id.address_line_one;
            // A view under this id that is not a TextView throws ClassCastException here, because
            // the generic lookup casts to the declared type.
            TextView addressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (addressLineOne == null) {
                break missingId;
            }

            id = R.id.address_view;
            ConstraintLayout addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.city_state_zip;
            TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
            if (cityStateZip == null) {
                break missingId;
            }

            id = R.id.mailing_address_indicator;
            TextView mailingAddressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressIndicator == null) {
                break missingId;
            }

            id = R.id.menu_options;
            TextView menuOptions = ViewBindings.findChildViewById(rootView, id);
            if (menuOptions == null) {
                break missingId;
            }

            // The root is cast to CardView without a check, so a root of another type throws
            // ClassCastException after all five children have been found.
            return new AddressBookCardBinding((CardView) rootView, addressLineOne, addressView,
                    cityStateZip, mailingAddressIndicator, menuOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
