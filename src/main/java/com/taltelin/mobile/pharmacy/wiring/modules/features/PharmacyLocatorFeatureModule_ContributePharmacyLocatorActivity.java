/*
 * Makes PharmacyLocatorActivity injectable. A child subcomponent is declared and its factory is
 * bound into the class-keyed injector map. Injecting the activity selects that factory by class
 * and builds a subcomponent around it, exposing bindings from the locator fragment and locator
 * modules along with those of the parent component.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PharmacyLocatorActivity].
 */
@Module(
    subcomponents = PharmacyLocatorFeatureModule_ContributePharmacyLocatorActivity.PharmacyLocatorActivitySubcomponent.class
)
public abstract class PharmacyLocatorFeatureModule_ContributePharmacyLocatorActivity {

    private PharmacyLocatorFeatureModule_ContributePharmacyLocatorActivity() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * A duplicate ClassKey for this activity in the same map would fail at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyLocatorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PharmacyLocatorActivitySubcomponent.Factory factory
    );

    /**
     * A new subcomponent per injection keeps activity-scoped locator objects tied to one activity
     * instance. Subcomponents declared by the fragment module become its children.
     */
    @ActivityScope
    @Subcomponent(
        modules = {
            PharmacyLocatorFragmentModule.class,
            PharmacyLocatorModule.class
        }
    )
    public interface PharmacyLocatorActivitySubcomponent extends AndroidInjector<PharmacyLocatorActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyLocatorActivity> {
        }
    }
}
