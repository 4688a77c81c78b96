/*
 * Registers PickupPharmacyDetailsFragment with class-keyed injection. The map entry under the
 * fragment's class resolves to a factory that creates one subcomponent per fragment instance and
 * injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributePickupPharmacyDetailsFragment.PickupPharmacyDetailsFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributePickupPharmacyDetailsFragment {
    private RefillsFragmentModule_ContributePickupPharmacyDetailsFragment() {}

    @FragmentScope
    @Subcomponent
    public interface PickupPharmacyDetailsFragmentSubcomponent extends AndroidInjector<PickupPharmacyDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickupPharmacyDetailsFragment> {}
    }

    @Binds
    @ClassKey(PickupPharmacyDetailsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickupPharmacyDetailsFragmentSubcomponent.Factory factory);
}
