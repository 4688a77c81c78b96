/*
 * Registers injection for HomePharmacyFragment. A subcomponent that installs HomePharmacyModule is
 * declared, and its factory is mapped under the fragment's class so dagger.android can create one
 * subcomponent per fragment and inject it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomePharmacyFeatureModule_ContributeHomePharmacyFragment.HomePharmacyFragmentSubcomponent.class)
public abstract class HomePharmacyFeatureModule_ContributeHomePharmacyFragment {
    private HomePharmacyFeatureModule_ContributeHomePharmacyFragment() {
    }

    @Binds
    @ClassKey(HomePharmacyFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomePharmacyFragmentSubcomponent.Factory factory);

    /**
     * It carries no scope annotation, so Dagger rejects any scoped binding installed through
     * HomePharmacyModule.
     */
    @Subcomponent(modules = HomePharmacyModule.class)
    public interface HomePharmacyFragmentSubcomponent extends AndroidInjector<HomePharmacyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomePharmacyFragment> {
        }
    }
}
