/*
 * Adds RxTrackerStatusFragment to dagger-android's injector map. The module binds a subcomponent
 * factory under the fragment's class key. When the fragment is injected, its class selects that
 * factory, which creates a FragmentScope subcomponent that provides and injects the fragment's
 * dependencies.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxTrackerFragmentModule_ContributeRxTrackerStatusFragment.RxTrackerStatusFragmentSubcomponent.class)
public abstract class RxTrackerFragmentModule_ContributeRxTrackerStatusFragment {

    /**
     * Private; only the module's abstract declarations matter to Dagger.
     */
    private RxTrackerFragmentModule_ContributeRxTrackerStatusFragment() {
    }

    /**
     * Exposes the subcomponent factory as the generic factory type so it fits the shared map keyed
     * by fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(RxTrackerStatusFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxTrackerStatusFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope bindings here are held once per injected fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface RxTrackerStatusFragmentSubcomponent extends AndroidInjector<RxTrackerStatusFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxTrackerStatusFragment> {
        }
    }
}
