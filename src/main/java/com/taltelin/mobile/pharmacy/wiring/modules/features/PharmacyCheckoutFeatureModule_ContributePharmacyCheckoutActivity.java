/*
 * Makes PharmacyCheckoutActivity injectable. The module declares a child subcomponent and binds
 * its factory into the class-keyed injector map. Injecting the activity creates a subcomponent
 * around it, in which bindings from the checkout fragment and checkout modules, plus the parent's,
 * are available.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PharmacyCheckoutActivity].
 */
@Module(
    subcomponents = PharmacyCheckoutFeatureModule_ContributePharmacyCheckoutActivity.PharmacyCheckoutActivitySubcomponent.class
)
public abstract class PharmacyCheckoutFeatureModule_ContributePharmacyCheckoutActivity {

    private PharmacyCheckoutFeatureModule_ContributePharmacyCheckoutActivity() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Keyed by the exact activity class, the entry is found only for PharmacyCheckoutActivity
     * instances, not for subclasses.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyCheckoutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PharmacyCheckoutActivitySubcomponent.Factory factory
    );

    /**
     * Since the fragment module is installed here, any subcomponents it declares become children
     * of this one. They can reach the activity-scoped objects, which last for one activity
     * instance.
     */
    @ActivityScope
    @Subcomponent(
        modules = {
            PharmacyCheckoutFragmentModule.class,
            PharmacyCheckoutModule.class
        }
    )
    public interface PharmacyCheckoutActivitySubcomponent extends AndroidInjector<PharmacyCheckoutActivity> {

        // create takes the activity and binds it for use inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyCheckoutActivity> {
        }
    }
}
