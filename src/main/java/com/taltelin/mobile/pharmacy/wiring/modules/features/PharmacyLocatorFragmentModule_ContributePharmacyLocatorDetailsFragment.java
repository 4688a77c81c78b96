/*
 * Registers PharmacyLocatorDetailsFragment for injection by class. The module declares a
 * subcomponent with no modules and binds its factory into the injector map. Injecting the fragment
 * creates a subcomponent around the instance, and its other dependencies come from the component
 * that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PharmacyLocatorDetailsFragment].
 */
@Module(
    subcomponents = PharmacyLocatorFragmentModule_ContributePharmacyLocatorDetailsFragment.PharmacyLocatorDetailsFragmentSubcomponent.class
)
public abstract class PharmacyLocatorFragmentModule_ContributePharmacyLocatorDetailsFragment {

    private PharmacyLocatorFragmentModule_ContributePharmacyLocatorDetailsFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * The subcomponent is reachable only through this map entry, keyed by the exact fragment
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyLocatorDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PharmacyLocatorDetailsFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment scope keeps scoped objects to one subcomponent, and so to one injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface PharmacyLocatorDetailsFragmentSubcomponent extends AndroidInjector<PharmacyLocatorDetailsFragment> {

        /**
         * create receives the fragment and makes it injectable within the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyLocatorDetailsFragment> {
        }
    }
}
