/*
 * Lets dagger.android inject CustomerServiceActivity. It binds the activity's subcomponent factory
 * into the injector map under the activity class. The subcomponent installs
 * CustomerServiceViewModelModule, so the view model bindings that module declares are available
 * when the activity is injected.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = CustomerServiceFeatureModule_ContributeCustomerServiceActivity.CustomerServiceActivitySubcomponent.class)
public abstract class CustomerServiceFeatureModule_ContributeCustomerServiceActivity {
    private CustomerServiceFeatureModule_ContributeCustomerServiceActivity() {}

    /**
     * Without this map entry, injecting a CustomerServiceActivity would find no factory and fail
     * at runtime.
     */
    @Binds
    @ClassKey(CustomerServiceActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerServiceActivitySubcomponent.Factory builder);

    /**
     * The activity and the two fragments each install CustomerServiceViewModelModule in their own
     * subcomponent, so the bindings are built separately per injection rather than shared between
     * screens.
     */
    @Subcomponent(
            modules = CustomerServiceViewModelModule.class
    )
    public interface CustomerServiceActivitySubcomponent
            extends AndroidInjector<CustomerServiceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerServiceActivity> {}
    }
}
