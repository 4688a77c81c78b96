/*
 * Makes RefillListFragment injectable by class lookup. The factory stored under its class builds a
 * subcomponent bound to the fragment and injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.list.RefillListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeRefillListFragment.RefillListFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeRefillListFragment {
    /**
     * No instance is ever needed, since the class holds only an abstract binding.
     */
    private RefillsFragmentModule_ContributeRefillListFragment() {}

    @FragmentScope
    @Subcomponent
    public interface RefillListFragmentSubcomponent extends AndroidInjector<RefillListFragment> {
        /**
         * Each create call yields a new subcomponent, so FragmentScope objects are not shared
         * between separately injected fragment instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefillListFragment> {}
    }

    @Binds
    @ClassKey(RefillListFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefillListFragmentSubcomponent.Factory factory);
}
