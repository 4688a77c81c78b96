/*
 * Supplies injection for AddPrescriptionListFragment by pairing a fragment-scoped subcomponent
 * with a map entry keyed by the fragment class. That entry holds the subcomponent's factory, so
 * the dispatching injector can create the subcomponent and inject through it on demand.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributePrescriptionListFragment
        .AddPrescriptionListFragmentSubcomponent.class)
public abstract class AddPrescriptionFragmentModule_ContributePrescriptionListFragment {
    private AddPrescriptionFragmentModule_ContributePrescriptionListFragment() {
    }

    @Binds
    @ClassKey(AddPrescriptionListFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionListFragmentSubcomponent.Factory
            factory);

    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionListFragmentSubcomponent extends AndroidInjector<AddPrescriptionListFragment> {
        /**
         * Nothing is declared beyond the inherited create method, which takes the fragment and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionListFragment> {}
    }
}
