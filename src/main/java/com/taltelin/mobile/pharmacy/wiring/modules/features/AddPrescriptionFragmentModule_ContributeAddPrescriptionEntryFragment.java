/*
 * Provides injection for AddPrescriptionEntryFragment. The module brings in a subcomponent for the
 * fragment, and the Binds method places that subcomponent's factory in the map that the
 * dispatching injector consults by the fragment's runtime class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributeAddPrescriptionEntryFragment
        .AddPrescriptionEntryFragmentSubcomponent.class)
public abstract class AddPrescriptionFragmentModule_ContributeAddPrescriptionEntryFragment {
    private AddPrescriptionFragmentModule_ContributeAddPrescriptionEntryFragment() {
    }

    @Binds
    @ClassKey(AddPrescriptionEntryFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionEntryFragmentSubcomponent.Factory
            factory);

    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionEntryFragmentSubcomponent extends AndroidInjector<AddPrescriptionEntryFragment> {
        /**
         * create receives the fragment itself, which AndroidInjector.Factory marks as a bound
         * instance, so bindings inside the subcomponent can depend on the fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionEntryFragment> {}
    }
}
