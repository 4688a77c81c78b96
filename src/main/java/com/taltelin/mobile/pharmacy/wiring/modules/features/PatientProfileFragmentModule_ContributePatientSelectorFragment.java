/*
 * Provides injection for PatientSelectorFragment via a child subcomponent whose factory is entered
 * in the class-keyed map of injector factories. The factory matching the fragment's class creates
 * a subcomponent around that instance. Since no modules are listed, dependencies beyond the
 * fragment are resolved from the installing component.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist.PatientSelectorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PatientSelectorFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributePatientSelectorFragment.PatientSelectorFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributePatientSelectorFragment {

    private PatientProfileFragmentModule_ContributePatientSelectorFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Removing this binding would leave the subcomponent declared but unreachable through the map,
     * so the fragment could not be injected by class.
     */
    @Binds
    @IntoMap
    @ClassKey(PatientSelectorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientSelectorFragmentSubcomponent.Factory factory);

    /**
     * Fragment scope ties scoped objects to one subcomponent, so each selector fragment gets its
     * own.
     */
    @FragmentScope
    @Subcomponent
    public interface PatientSelectorFragmentSubcomponent extends AndroidInjector<PatientSelectorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientSelectorFragment> {
        }
    }
}
