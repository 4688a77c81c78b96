/*
 * Registers the injector for AutoRefillActivity. An activity-scoped subcomponent installs the
 * fragment, feature and API modules, and its factory is put into the class-keyed map so
 * dagger.android can build one subcomponent per activity instance and inject it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity;
import com.taltelin.mobile.pharmacy.wiring.modules.api.AutoRefillApiModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AutoRefillFeatureModule_ContributeAutoRefillActivity.AutoRefillActivitySubcomponent.class)
public abstract class AutoRefillFeatureModule_ContributeAutoRefillActivity {
    private AutoRefillFeatureModule_ContributeAutoRefillActivity() {
    }

    @Binds
    @ClassKey(AutoRefillActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoRefillActivitySubcomponent.Factory builder);

    /**
     * All three modules share this subcomponent, so bindings from AutoRefillApiModule sit
     * alongside the feature's own bindings, and any scoped with ActivityScope are created once per
     * activity.
     */
    @Subcomponent(
            modules = {
                    AutoRefillFragmentModule.class,
                    AutoRefillModule.class,
                    AutoRefillApiModule.class }
    )
    @ActivityScope
    public interface AutoRefillActivitySubcomponent extends AndroidInjector<AutoRefillActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillActivity> {
        }
    }
}
