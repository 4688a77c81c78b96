/*
 * Wires RxDeliveryActivity into class-keyed injection. The factory stored under its class creates
 * a subcomponent around the activity, installs the delivery modules and injects the activity.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RxDeliveryFeatureModule_ContributeRxDeliveryActivity.RxDeliveryActivitySubcomponent.class)
public abstract class RxDeliveryFeatureModule_ContributeRxDeliveryActivity {
    private RxDeliveryFeatureModule_ContributeRxDeliveryActivity() {}

    /**
     * ActivityScope objects from RxDeliveryFragmentModule and RxDeliveryModule are created once
     * per injected activity and are visible to this subcomponent's children.
     */
    @ActivityScope
    @Subcomponent(modules = {
            RxDeliveryFragmentModule.class,
            RxDeliveryModule.class,
    })
    public interface RxDeliveryActivitySubcomponent extends AndroidInjector<RxDeliveryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryActivity> {}
    }

    @Binds
    @ClassKey(RxDeliveryActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxDeliveryActivitySubcomponent.Factory factory);
}
