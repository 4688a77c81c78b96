/*
 * Makes PatientProfileFragment injectable. A module-less child subcomponent is declared and its
 * factory is added to the class-keyed map of injector factories. Injection looks the factory up by
 * the fragment's class, creates a subcomponent around the instance and fills its members from the
 * parent's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PatientProfileFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributePatientProfileFragment.PatientProfileFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributePatientProfileFragment {

    private PatientProfileFragmentModule_ContributePatientProfileFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Because this is a map entry rather than a provider method, many such modules can add
     * factories side by side under distinct class keys.
     */
    @Binds
    @IntoMap
    @ClassKey(PatientProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientProfileFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface PatientProfileFragmentSubcomponent extends AndroidInjector<PatientProfileFragment> {

        /**
         * create binds the given fragment as an injectable instance inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientProfileFragment> {
        }
    }
}
