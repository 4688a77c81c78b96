/*
 * Registers injection for GuestRefillActivity. An activity-scoped subcomponent holding the guest
 * refill fragment and feature modules is declared, and its factory is mapped under the activity
 * class for the dispatching injector to use.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GuestRefillFeatureModule_ContributeGuestRefillActivity.GuestRefillActivitySubcomponent.class)
public abstract class GuestRefillFeatureModule_ContributeGuestRefillActivity {
    private GuestRefillFeatureModule_ContributeGuestRefillActivity() {
    }

    @Binds
    @ClassKey(GuestRefillActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestRefillActivitySubcomponent.Factory builder);

    /**
     * The modules listed here contribute bindings that the activity and any child subcomponents
     * can use, and those scoped with ActivityScope are created once per activity instance.
     */
    @Subcomponent(modules = { GuestRefillFragmentsModule.class, GuestRefillModule.class })
    @ActivityScope
    public interface GuestRefillActivitySubcomponent extends AndroidInjector<GuestRefillActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GuestRefillActivity> {
        }
    }
}
