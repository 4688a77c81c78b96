/*
 * Adds RefillChooseTypeFragment to the injector factory map, keyed by class. Injecting that
 * fragment by its class creates a child subcomponent that receives the fragment and populates its
 * members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype.RefillChooseTypeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeRefillChooseTypeFragment.RefillChooseTypeFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeRefillChooseTypeFragment {
    private RefillsFragmentModule_ContributeRefillChooseTypeFragment() {}

    @FragmentScope
    @Subcomponent
    public interface RefillChooseTypeFragmentSubcomponent extends AndroidInjector<RefillChooseTypeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefillChooseTypeFragment> {}
    }

    /**
     * The Binds method only aliases the Dagger-implemented factory into the map. It has no body
     * and is never called at runtime.
     */
    @Binds
    @ClassKey(RefillChooseTypeFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefillChooseTypeFragmentSubcomponent.Factory factory);
}
