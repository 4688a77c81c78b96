/*
 * Lets dagger.android inject ContactUsFragment. Its subcomponent factory is placed in the
 * class-keyed injector map. Unlike a bare subcomponent, this one installs
 * CustomerServiceViewModelModule, so the fragment can be given view model bindings from that
 * module.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.view.ContactUsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = CustomerServiceFeatureModule_ContributeContactUsFragment.ContactUsFragmentSubcomponent.class)
public abstract class CustomerServiceFeatureModule_ContributeContactUsFragment {
    private CustomerServiceFeatureModule_ContributeContactUsFragment() {}

    /**
     * Binding the factory under ContactUsFragment.class is what routes injection for that fragment
     * to this subcomponent.
     */
    @Binds
    @ClassKey(ContactUsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsFragmentSubcomponent.Factory builder);

    /**
     * CustomerServiceViewModelModule is installed per subcomponent, so its bindings exist only
     * while this fragment is being injected.
     */
    @Subcomponent(
            modules = CustomerServiceViewModelModule.class
    )
    public interface ContactUsFragmentSubcomponent
            extends AndroidInjector<ContactUsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactUsFragment> {}
    }
}
