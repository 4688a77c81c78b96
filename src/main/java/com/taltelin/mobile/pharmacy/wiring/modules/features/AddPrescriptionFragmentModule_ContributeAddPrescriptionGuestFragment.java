/*
 * Connects AddPrescriptionGuestFragment to dagger.android. It declares the fragment's subcomponent
 * and maps that subcomponent's factory under AddPrescriptionGuestFragment.class, so injecting the
 * fragment builds the subcomponent and fills the fragment's injected members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributeAddPrescriptionGuestFragment
        .AddPrescriptionGuestFragmentSubcomponent.class)
public abstract class AddPrescriptionFragmentModule_ContributeAddPrescriptionGuestFragment {
    /**
     * The module has only abstract bindings, so the constructor stays private and Dagger never
     * instantiates it.
     */
    private AddPrescriptionFragmentModule_ContributeAddPrescriptionGuestFragment() {
    }

    @Binds
    @ClassKey(AddPrescriptionGuestFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionGuestFragmentSubcomponent.Factory
            factory);
    /**
     * The subcomponent is a child of whichever component installs this module, so the fragment can
     * also draw on that parent's bindings.
     */
    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionGuestFragmentSubcomponent extends AndroidInjector<AddPrescriptionGuestFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionGuestFragment> {}
    }
}
