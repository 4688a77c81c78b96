/*
 * Binds the pickup quotes layout, rooted in a NestedScrollView, to typed fields: fragment and
 * frame containers, a LinearLayout, a progress bar, and three nested bindings for the non-catalog
 * item instructions, the store selector and the quotes date-time view. Either inflate overload
 * builds the tree and hands it to bind. bind searches the eight ids in a fixed order, wraps each
 * included view in its own binding as soon as it is found, and finally calls the private
 * constructor. If any id is absent, the remaining searches are skipped and a NullPointerException
 * names that id.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

/**
 * The view-binding class for <code>R.layout.fragment_scheduling_pickup_quotes</code>.
 */
public final class FragmentSchedulingPickupQuotesBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FragmentContainerView contactInfoFragmentContainer;

    @NonNull
    public final FragmentContainerView featureAlertFragment;

    @NonNull
    public final FrameLayout flashSaleFragmentContainer;

    /**
     * Holds the nested binding for the included instructions view; the raw View found by bind is
     * not kept.
     */
    @NonNull
    public final NonCatalogItemInstructionsViewBinding nonCatalogItemInstructionsContainer;

    @NonNull
    public final LinearLayout pickupQuotesContainer;

    /**
     * Nested binding for the store selector view, created inside bind as soon as that view is
     * found.
     */
    @NonNull
    public final FragmentSchedulingPickupQuotesStoreSelectorBinding pickupQuotesStoreSelector;

    @NonNull
    public final ProgressBar promiseLoadingIndicator;

    /**
     * The same binding type that the delivery date-time layout uses for its quotes_date_and_time
     * view.
     */
    @NonNull
    public final FragmentSchedulingQuotesDateTimeBinding quotesDateAndTime;

    /**
     * Reached only from bind after all eight lookups succeed, so every field, including the three
     * nested bindings, is non-null.
     */
    private FragmentSchedulingPickupQuotesBinding(
            @NonNull NestedScrollView rootView,
            @NonNull FragmentContainerView contactInfoFragmentContainer,
            @NonNull FragmentContainerView featureAlertFragment,
            @NonNull FrameLayout flashSaleFragmentContainer,
            @NonNull NonCatalogItemInstructionsViewBinding nonCatalogItemInstructionsContainer,
            @NonNull LinearLayout pickupQuotesContainer,
            @NonNull FragmentSchedulingPickupQuotesStoreSelectorBinding pickupQuotesStoreSelector,
            @NonNull ProgressBar promiseLoadingIndicator,
            @NonNull FragmentSchedulingQuotesDateTimeBinding quotesDateAndTime) {
        this.rootView = rootView;
        this.contactInfoFragmentContainer = contactInfoFragmentContainer;
        this.featureAlertFragment = featureAlertFragment;
        this.flashSaleFragmentContainer = flashSaleFragmentContainer;
        this.nonCatalogItemInstructionsContainer = nonCatalogItemInstructionsContainer;
        this.pickupQuotesContainer = pickupQuotesContainer;
        this.pickupQuotesStoreSelector = pickupQuotesStoreSelector;
        this.promiseLoadingIndicator = promiseLoadingIndicator;
        this.quotesDateAndTime = quotesDateAndTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no LayoutParams until a caller adds it to a container.
     */
    @NonNull
    public static FragmentSchedulingPickupQuotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulingPickupQuotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns this layout's root; attaching is
        // handled separately below.
        View root = inflater.inflate(R.layout.fragment_scheduling_pickup_quotes, parent, false);
        // A null parent with attachToParent true fails here, because addView is called on the
        // parent without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulingPickupQuotesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Example: if pickup_quotes_store_selector is missing, the nested bind for
        // non_catalog_item_instructions_container has already run. The break then skips
        // promise_loading_indicator and quotes_date_and_time, so only the store selector id
        // appears in the message.
        missingId: {
            id = R.id.contact_info_fragment_container;
            FragmentContainerView contactInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoFragmentContainer == null) {
                break missingId;
            }

            id = R.id.feature_alert_fragment;
            FragmentContainerView featureAlertFragment = ViewBindings.findChildViewById(rootView, id);
            if (featureAlertFragment == null) {
                break missingId;
            }

            id = R.id.flash_sale_fragment_container;
            FrameLayout flashSaleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flashSaleFragmentContainer == null) {
                break missingId;
            }

            id = R.id.non_catalog_item_instructions_container;
            View nonCatalogItemInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (nonCatalogItemInstructionsContainer == null) {
                break missingId;
            }
            // The nested bind runs before pickup_quotes_container is searched, and this method's
            // missing-id report covers only ids searched here.
            NonCatalogItemInstructionsViewBinding binding_nonCatalogItemInstructionsContainer = NonCatalogItemInstructionsViewBinding.bind(nonCatalogItemInstructionsContainer);

            id = R.id.pickup_quotes_container;
            LinearLayout pickupQuotesContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickupQuotesContainer == null) {
                break missingId;
            }

            id = R.id.pickup_quotes_store_selector;
            View pickupQuotesStoreSelector = ViewBindings.findChildViewById(rootView, id);
            if (pickupQuotesStoreSelector == null) {
                break missingId;
            }
            // Converted right away, so the store selector's nested binding exists before the
            // remaining two lookups run.
            FragmentSchedulingPickupQuotesStoreSelectorBinding binding_pickupQuotesStoreSelector = FragmentSchedulingPickupQuotesStoreSelectorBinding.bind(pickupQuotesStoreSelector);

            id = R.id.promise_loading_indicator;
            ProgressBar promiseLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (promiseLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.quotes_date_and_time;
            View quotesDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (quotesDateAndTime == null) {
                break missingId;
            }
            // The last nested bind. Once it returns, every required view has been found and the
            // constructor call below follows.
            FragmentSchedulingQuotesDateTimeBinding binding_quotesDateAndTime = FragmentSchedulingQuotesDateTimeBinding.bind(quotesDateAndTime);

            // The cast assumes a NestedScrollView root; any other root type passes every lookup
            // and then fails here with a ClassCastException.
            return new FragmentSchedulingPickupQuotesBinding((NestedScrollView) rootView,
                    contactInfoFragmentContainer, featureAlertFragment, flashSaleFragmentContainer,
                    binding_nonCatalogItemInstructionsContainer, pickupQuotesContainer,
                    binding_pickupQuotesStoreSelector, promiseLoadingIndicator, binding_quotesDateAndTime);
        }
        // Resolves the id left by the failing lookup into its full resource name, so the exception
        // names the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
