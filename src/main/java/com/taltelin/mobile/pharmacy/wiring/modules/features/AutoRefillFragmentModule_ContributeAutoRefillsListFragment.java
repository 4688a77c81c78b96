/*
 * Provides the dagger.android injector for AutoRefillsListFragment by declaring a fragment-scoped
 * subcomponent and mapping its factory under the fragment's class in the injector-factory map.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist.AutoRefillsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AutoRefillFragmentModule_ContributeAutoRefillsListFragment
        .AutoRefillsListFragmentSubcomponent.class)
public abstract class AutoRefillFragmentModule_ContributeAutoRefillsListFragment {
    /**
     * Private constructor: the module has only abstract members, so Dagger never needs an
     * instance.
     */
    private AutoRefillFragmentModule_ContributeAutoRefillsListFragment() {
    }

    /**
     * If no installed module contributes this entry, injecting AutoRefillsListFragment fails at
     * runtime because no factory is found for its class.
     */
    @Binds
    @ClassKey(AutoRefillsListFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoRefillsListFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface AutoRefillsListFragmentSubcomponent extends AndroidInjector<AutoRefillsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillsListFragment> {
        }
    }
}
