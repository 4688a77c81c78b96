/*
 * Lets dagger.android inject CustomerServiceFragment. Its subcomponent factory is bound into the
 * injector map under the fragment's class. The subcomponent installs
 * CustomerServiceViewModelModule, so the fragment is injected with the same view model bindings
 * that the activity gets.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = CustomerServiceFeatureModule_ContributeCustomerServiceFragment.CustomerServiceFragmentSubcomponent.class)
public abstract class CustomerServiceFeatureModule_ContributeCustomerServiceFragment {
    private CustomerServiceFeatureModule_ContributeCustomerServiceFragment() {}

    /**
     * Dagger resolves injection for this fragment by its class key, so renaming or moving the
     * fragment class must keep this key in step.
     */
    @Binds
    @ClassKey(CustomerServiceFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerServiceFragmentSubcomponent.Factory builder);

    /**
     * No scope is declared here, so unscoped bindings from the installed module are created anew
     * for each use during injection.
     */
    @Subcomponent(
            modules = CustomerServiceViewModelModule.class
    )
    public interface CustomerServiceFragmentSubcomponent
            extends AndroidInjector<CustomerServiceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomerServiceFragment> {}
    }
}
