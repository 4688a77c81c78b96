/*
 * Registers an injector for BillingInformationFragment. The subcomponent has no modules of its
 * own, and its factory goes into the class-keyed map of injector factories. Injecting the fragment
 * builds one subcomponent per instance and resolves its dependencies from the installing
 * component.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation.BillingInformationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [BillingInformationFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributeBillingInformationFragment.BillingInformationFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributeBillingInformationFragment {

    private PatientProfileFragmentModule_ContributeBillingInformationFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    @Binds
    @IntoMap
    @ClassKey(BillingInformationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        BillingInformationFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment-scoped bindings give one instance per subcomponent, and hence one per injected
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BillingInformationFragmentSubcomponent extends AndroidInjector<BillingInformationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillingInformationFragment> {
        }
    }
}
