/*
 * Binds the fragment_address_book_welcome layout, rooted in a NonFocusingScrollView, to fields for
 * its mailing-address description text, its continue button and its two icons. inflate creates the
 * tree from the layout and hands the root to bind, which can also take a tree that is already
 * inflated. bind looks up the four children in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the first missing id.
 */
package com.taltelin.mobile.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.addressbook.impl.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * View binding for the address book welcome fragment layout
 */
public final class FragmentAddressBookWelcomeBinding implements ViewBinding {
    /**
     * Typed as NonFocusingScrollView, so getRoot gives callers that class directly, and bind
     * requires the root to be one.
     */
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final TextView addressBookOnboardingMailingAddressDescription;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ImageView fuelIcon;

    @NonNull
    public final ImageView saveIcon;

    /**
     * Private, so the only way to obtain an instance is through bind, after each view has been
     * found.
     */
    private FragmentAddressBookWelcomeBinding(@NonNull NonFocusingScrollView rootView,
                                              @NonNull TextView addressBookOnboardingMailingAddressDescription,
                                              @NonNull Button continueButton, @NonNull ImageView fuelIcon,
                                              @NonNull ImageView saveIcon) {
        this.rootView = rootView;
        this.addressBookOnboardingMailingAddressDescription = addressBookOnboardingMailingAddressDescription;
        this.continueButton = continueButton;
        this.fuelIcon = fuelIcon;
        this.saveIcon = saveIcon;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBookWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is off in the inflater call so that the new root, not parent, is returned and
     * bound. A true attachToParent then adds the root through addView and needs a non-null parent.
     */
    @NonNull
    public static FragmentAddressBookWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_address_book_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressBookWelcomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the error message.
        int id;
        // The first lookup that fails decides the message; with continue_button and save_icon both
        // absent, the break at continue_button leaves that id for the message.
        missingId: {
            id = R.id.address_book_onboarding_mailing_address_description;
            TextView addressBookOnboardingMailingAddressDescription = ViewBindings.findChildViewById(rootView, id);
            if (addressBookOnboardingMailingAddressDescription == null) {
                break missingId;
            }

            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.fuel_icon;
            // fuel_icon and save_icon are both ImageView lookups, so only their ids keep the two
            // fields apart; a view of another class under either id throws ClassCastException on
            // assignment.
            ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
            if (fuelIcon == null) {
                break missingId;
            }

            id = R.id.save_icon;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException if the tree's root is not a
            // NonFocusingScrollView.
            return new FragmentAddressBookWelcomeBinding((NonFocusingScrollView) rootView,
                    addressBookOnboardingMailingAddressDescription, continueButton, fuelIcon,
                    saveIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
