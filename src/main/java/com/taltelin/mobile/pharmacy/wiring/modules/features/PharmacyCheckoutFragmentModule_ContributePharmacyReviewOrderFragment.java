/*
 * Registers an injector for PharmacyReviewOrderFragment. Its subcomponent has no modules of its
 * own, and the subcomponent's factory is bound into the class-keyed injector map. Injecting the
 * fragment selects this factory by class, wraps the instance in a new subcomponent and resolves
 * its members from the installing component.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PharmacyReviewOrderFragment].
 */
@Module(
    subcomponents = PharmacyCheckoutFragmentModule_ContributePharmacyReviewOrderFragment.PharmacyReviewOrderFragmentSubcomponent.class
)
public abstract class PharmacyCheckoutFragmentModule_ContributePharmacyReviewOrderFragment {

    private PharmacyCheckoutFragmentModule_ContributePharmacyReviewOrderFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Two entries with this key in one map would be a duplicate-key build error.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyReviewOrderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PharmacyReviewOrderFragmentSubcomponent.Factory factory
    );

    /**
     * Each injected fragment gets its own subcomponent and its own fragment-scoped objects.
     */
    @FragmentScope
    @Subcomponent
    public interface PharmacyReviewOrderFragmentSubcomponent extends AndroidInjector<PharmacyReviewOrderFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyReviewOrderFragment> {
        }
    }
}
