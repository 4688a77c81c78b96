/*
 * Binds the delivery quotes date-and-time layout, rooted in a NestedScrollView, to typed fields:
 * three fragment containers, a progress bar, and two nested bindings for the address view and the
 * quotes date-time view. bind searches the ids in a fixed order. For each of the two included
 * views it first checks that the view exists, then calls that nested binding's own bind on it
 * before moving on. The first absent id ends the search and is reported by resource name in a
 * NullPointerException; otherwise the private constructor receives every result.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

/**
 * The view-binding class for
 * <code>R.layout.fragment_scheduling_delivery_quotes_date_time</code>.
 */
public final class FragmentSchedulingDeliveryQuotesDateTimeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FragmentContainerView additionalStepsFragmentContainer;

    @NonNull
    public final FragmentContainerView contactInfoFragmentContainer;

    /**
     * A nested binding built from the view with id delivery_address, rather than the raw View.
     */
    @NonNull
    public final CheckoutAddressViewBinding deliveryAddress;

    @NonNull
    public final FragmentContainerView featureAlertFragment;

    @NonNull
    public final ProgressBar promiseLoadingIndicator;

    /**
     * The same binding type that FragmentSchedulingPickupQuotesBinding holds for its
     * quotes_date_and_time view, so both layouts bind that included view the same way.
     */
    @NonNull
    public final FragmentSchedulingQuotesDateTimeBinding quotesDateAndTime;

    private FragmentSchedulingDeliveryQuotesDateTimeBinding(
            @NonNull NestedScrollView rootView,
            @NonNull FragmentContainerView additionalStepsFragmentContainer,
            @NonNull FragmentContainerView contactInfoFragmentContainer,
            @NonNull CheckoutAddressViewBinding deliveryAddress,
            @NonNull FragmentContainerView featureAlertFragment,
            @NonNull ProgressBar promiseLoadingIndicator,
            @NonNull FragmentSchedulingQuotesDateTimeBinding quotesDateAndTime) {
        this.rootView = rootView;
        this.additionalStepsFragmentContainer = additionalStepsFragmentContainer;
        this.contactInfoFragmentContainer = contactInfoFragmentContainer;
        this.deliveryAddress = deliveryAddress;
        this.featureAlertFragment = featureAlertFragment;
        this.promiseLoadingIndicator = promiseLoadingIndicator;
        this.quotesDateAndTime = quotesDateAndTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchedulingDeliveryQuotesDateTimeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulingDeliveryQuotesDateTimeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams, with attachToRoot false, so the inflater
        // returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_scheduling_delivery_quotes_date_time, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulingDeliveryQuotesDateTimeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.additional_steps_fragment_container;
            FragmentContainerView additionalStepsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalStepsFragmentContainer == null) {
                break missingId;
            }

            id = R.id.contact_info_fragment_container;
            FragmentContainerView contactInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoFragmentContainer == null) {
                break missingId;
            }

            id = R.id.delivery_address;
            View deliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddress == null) {
                break missingId;
            }
            // CheckoutAddressViewBinding.bind runs right away, before feature_alert_fragment is
            // searched; an exception from it would skip the remaining lookups and this method's
            // missing-id report.
            CheckoutAddressViewBinding binding_deliveryAddress = CheckoutAddressViewBinding.bind(deliveryAddress);

            id = R.id.feature_alert_fragment;
            FragmentContainerView featureAlertFragment = ViewBindings.findChildViewById(rootView, id);
            if (featureAlertFragment == null) {
                break missingId;
            }

            id = R.id.promise_loading_indicator;
            ProgressBar promiseLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (promiseLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.quotes_date_and_time;
            // Found as a plain View and converted below, because the field stores the nested
            // binding rather than the view.
            View quotesDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (quotesDateAndTime == null) {
                break missingId;
            }
            FragmentSchedulingQuotesDateTimeBinding binding_quotesDateAndTime = FragmentSchedulingQuotesDateTimeBinding.bind(quotesDateAndTime);

            // The cast assumes the layout root is a NestedScrollView; any other root passes every
            // lookup and then throws a ClassCastException here.
            return new FragmentSchedulingDeliveryQuotesDateTimeBinding((NestedScrollView) rootView,
                    additionalStepsFragmentContainer, contactInfoFragmentContainer, binding_deliveryAddress,
                    featureAlertFragment, promiseLoadingIndicator, binding_quotesDateAndTime);
        }
        // id holds the lookup that returned null, for example delivery_address if the address view
        // is absent, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
