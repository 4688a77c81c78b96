/*
 * Wires RefillsActivity into class-keyed injection. Looking up the activity's class in the factory
 * map yields a factory that creates a subcomponent for that activity, installs the refills modules
 * and injects the activity.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFeatureModule_ContributeRefillsActivity.RefillsActivitySubcomponent.class)
public abstract class RefillsFeatureModule_ContributeRefillsActivity {
    private RefillsFeatureModule_ContributeRefillsActivity() {}

    /**
     * Bindings from RefillsFragmentModule and RefillsModule reach only this subcomponent and its
     * children. ActivityScope ones are created once per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {
            RefillsFragmentModule.class,
            RefillsModule.class
    })
    public interface RefillsActivitySubcomponent extends AndroidInjector<RefillsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefillsActivity> {}
    }

    @Binds
    @ClassKey(RefillsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefillsActivitySubcomponent.Factory factory);
}
