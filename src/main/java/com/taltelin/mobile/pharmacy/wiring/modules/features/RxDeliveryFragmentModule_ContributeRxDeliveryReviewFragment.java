/*
 * Wires RxDeliveryReviewFragment into dagger-android injection. The module declares a subcomponent
 * for the fragment and binds its factory into a map keyed by the fragment class. At injection time
 * the fragment's class picks that factory, which builds a FragmentScope subcomponent that then
 * injects the fragment.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryReviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryReviewFragment.RxDeliveryReviewFragmentSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryReviewFragment {

    /**
     * Private constructor; only the abstract bindings are used.
     */
    private RxDeliveryFragmentModule_ContributeRxDeliveryReviewFragment() {
    }

    /**
     * The fragment class key must match the runtime class of the fragment, since injection looks
     * it up by that class.
     */
    @Binds
    @IntoMap
    @ClassKey(RxDeliveryReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxDeliveryReviewFragmentSubcomponent.Factory factory);

    /**
     * Each fragment instance gets its own subcomponent and so its own FragmentScope bindings.
     */
    @FragmentScope
    @Subcomponent
    public interface RxDeliveryReviewFragmentSubcomponent extends AndroidInjector<RxDeliveryReviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryReviewFragment> {
        }
    }
}
