/*
 * Binds AutoRefillPatientSelectorFragment into dagger.android. The subcomponent declared here
 * injects the fragment, and its factory is contributed to the multibound map of injector
 * factories, keyed by the fragment class, where the dispatching injector picks it up.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist.AutoRefillPatientSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AutoRefillFragmentModule_ContributeAutoRefillPatientSelectorFragment
        .AutoRefillPatientSelectorFragmentSubcomponent.class)
public abstract class AutoRefillFragmentModule_ContributeAutoRefillPatientSelectorFragment {
    /**
     * Private so this abstract module is never instantiated.
     */
    private AutoRefillFragmentModule_ContributeAutoRefillPatientSelectorFragment() {
    }

    @Binds
    @ClassKey(AutoRefillPatientSelectorFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoRefillPatientSelectorFragmentSubcomponent
            .Factory factory);

    @FragmentScope
    @Subcomponent
    public interface AutoRefillPatientSelectorFragmentSubcomponent
            extends AndroidInjector<AutoRefillPatientSelectorFragment> {
        /**
         * Each create call yields a new subcomponent, so FragmentScope objects are not shared
         * between two selector fragments.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillPatientSelectorFragment> {}
    }
}
