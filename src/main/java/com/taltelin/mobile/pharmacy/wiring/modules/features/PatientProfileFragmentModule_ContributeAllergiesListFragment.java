/*
 * Declares a module-less child subcomponent for AllergiesListFragment and registers its factory in
 * the class-keyed injector map. Injecting that fragment finds the factory by class, builds a
 * subcomponent around the instance and fills its fields from the enclosing component's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies.AllergiesListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [AllergiesListFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributeAllergiesListFragment.AllergiesListFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributeAllergiesListFragment {

    private PatientProfileFragmentModule_ContributeAllergiesListFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Only the exact class AllergiesListFragment is used as the key; a subclass would not find
     * this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(AllergiesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AllergiesListFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface AllergiesListFragmentSubcomponent extends AndroidInjector<AllergiesListFragment> {

        /**
         * The factory's create takes the fragment instance, which becomes injectable within this
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AllergiesListFragment> {
        }
    }
}
