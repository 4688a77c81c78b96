/*
 * Registers how dagger-android injects RxDeliveryOrderConfirmationFragment. The abstract module
 * declares a fragment-scoped subcomponent and binds that subcomponent's factory into a map keyed
 * by the fragment's class. When the fragment asks to be injected, dagger-android looks up its
 * class in that map, uses the factory to build a subcomponent, and the subcomponent fills the
 * fragment's injected members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryOrderConfirmationFragment.RxDeliveryOrderConfirmationFragmentSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryOrderConfirmationFragment {

    /**
     * Private, so the module cannot be instantiated; Dagger reads only its abstract declarations.
     */
    private RxDeliveryFragmentModule_ContributeRxDeliveryOrderConfirmationFragment() {
    }

    /**
     * The wildcard return type lets factories for many fragment types share one multibound map,
     * told apart only by the class key.
     */
    @Binds
    @IntoMap
    @ClassKey(RxDeliveryOrderConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxDeliveryOrderConfirmationFragmentSubcomponent.Factory factory);

    /**
     * A new subcomponent is created per injection, so FragmentScope bindings live as long as that
     * one fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface RxDeliveryOrderConfirmationFragmentSubcomponent extends AndroidInjector<RxDeliveryOrderConfirmationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryOrderConfirmationFragment> {
        }
    }
}
