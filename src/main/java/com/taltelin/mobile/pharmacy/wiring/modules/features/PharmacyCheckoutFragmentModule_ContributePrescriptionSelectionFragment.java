/*
 * Lets PrescriptionSelectionFragment be injected. The module declares the fragment's child
 * subcomponent, which lists no modules, and puts its factory in the class-keyed injector map.
 * Injecting the fragment finds the factory by class, builds a subcomponent around it and takes the
 * remaining dependencies from the component installing this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PrescriptionSelectionFragment].
 */
@Module(
    subcomponents = PharmacyCheckoutFragmentModule_ContributePrescriptionSelectionFragment.PrescriptionSelectionFragmentSubcomponent.class
)
public abstract class PharmacyCheckoutFragmentModule_ContributePrescriptionSelectionFragment {

    private PharmacyCheckoutFragmentModule_ContributePrescriptionSelectionFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Without this entry, the lookup by class finds no factory for PrescriptionSelectionFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(PrescriptionSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PrescriptionSelectionFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment-scoped objects are held once per subcomponent, and so once per fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface PrescriptionSelectionFragmentSubcomponent extends AndroidInjector<PrescriptionSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrescriptionSelectionFragment> {
        }
    }
}
