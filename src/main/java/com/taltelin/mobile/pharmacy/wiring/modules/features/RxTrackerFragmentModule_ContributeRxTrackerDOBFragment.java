/*
 * Registers an injector for RxTrackerDOBFragment with dagger-android. The module declares a
 * FragmentScope subcomponent and binds its factory into a map keyed by the fragment's class. When
 * the fragment is injected, that class finds the factory, a subcomponent is built, and it injects
 * the fragment.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxTrackerFragmentModule_ContributeRxTrackerDOBFragment.RxTrackerDOBFragmentSubcomponent.class)
public abstract class RxTrackerFragmentModule_ContributeRxTrackerDOBFragment {

    /**
     * Kept private because the module is never used as an object.
     */
    private RxTrackerFragmentModule_ContributeRxTrackerDOBFragment() {
    }

    /**
     * The ClassKey ties this factory to exactly this fragment class for the runtime lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(RxTrackerDOBFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxTrackerDOBFragmentSubcomponent.Factory factory);

    /**
     * One subcomponent is built per injected fragment, bounding FragmentScope bindings to it.
     */
    @FragmentScope
    @Subcomponent
    public interface RxTrackerDOBFragmentSubcomponent extends AndroidInjector<RxTrackerDOBFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxTrackerDOBFragment> {
        }
    }
}
