/*
 * Sets up injection for PharmacySelectionFragment through a module-less child subcomponent. Its
 * factory is added to the class-keyed map of injector factories. Injection picks it by the
 * fragment's runtime class, creates a subcomponent holding the instance and fills the fragment
 * from the parent's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection.PharmacySelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PharmacySelectionFragment].
 */
@Module(
    subcomponents = PharmacyCheckoutFragmentModule_ContributePharmacySelectionFragment.PharmacySelectionFragmentSubcomponent.class
)
public abstract class PharmacyCheckoutFragmentModule_ContributePharmacySelectionFragment {

    private PharmacyCheckoutFragmentModule_ContributePharmacySelectionFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    @Binds
    @IntoMap
    @ClassKey(PharmacySelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PharmacySelectionFragmentSubcomponent.Factory factory
    );

    @FragmentScope
    @Subcomponent
    public interface PharmacySelectionFragmentSubcomponent extends AndroidInjector<PharmacySelectionFragment> {

        /**
         * create accepts only a PharmacySelectionFragment, matching the class key above.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacySelectionFragment> {
        }
    }
}
