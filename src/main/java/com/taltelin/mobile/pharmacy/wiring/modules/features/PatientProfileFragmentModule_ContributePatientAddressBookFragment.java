/*
 * Declares PatientAddressBookFragment's child subcomponent and registers its factory in the
 * class-keyed injector map. When the fragment is injected, the factory for its runtime class
 * builds a subcomponent around it. Because the subcomponent lists no modules, every dependency
 * besides the fragment itself comes from the component that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PatientAddressBookFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributePatientAddressBookFragment.PatientAddressBookFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributePatientAddressBookFragment {

    private PatientProfileFragmentModule_ContributePatientAddressBookFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * If this module is not installed in a parent component, this entry is absent and injecting
     * the fragment finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PatientAddressBookFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PatientAddressBookFragmentSubcomponent.Factory factory
    );

    /**
     * There is one subcomponent, and thus one set of fragment-scoped objects, per injected
     * fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface PatientAddressBookFragmentSubcomponent extends AndroidInjector<PatientAddressBookFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientAddressBookFragment> {
        }
    }
}
