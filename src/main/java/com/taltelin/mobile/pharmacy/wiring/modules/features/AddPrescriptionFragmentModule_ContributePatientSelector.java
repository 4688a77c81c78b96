/*
 * Lets dagger.android inject AddPrescriptionPatientSelectorFragment. The class key on the binding
 * ties the fragment's class to the factory of the subcomponent declared below, and that factory
 * builds one subcomponent each time a fragment instance is injected.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist.AddPrescriptionPatientSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributePatientSelector
        .AddPrescriptionPatientSelectorFragmentSubcomponent.class)
public abstract class AddPrescriptionFragmentModule_ContributePatientSelector {
    private AddPrescriptionFragmentModule_ContributePatientSelector() {
    }

    /**
     * Lookup uses the exact runtime class, so a subclass of AddPrescriptionPatientSelectorFragment
     * would find no entry unless it is mapped as well.
     */
    @Binds
    @ClassKey(AddPrescriptionPatientSelectorFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionPatientSelectorFragmentSubcomponent
            .Factory factory);

    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionPatientSelectorFragmentSubcomponent
            extends AndroidInjector<AddPrescriptionPatientSelectorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionPatientSelectorFragment> {}
    }
}
