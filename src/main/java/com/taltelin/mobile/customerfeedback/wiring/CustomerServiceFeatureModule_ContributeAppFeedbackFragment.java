/*
 * Lets dagger.android inject AppFeedbackFragment. A subcomponent factory is bound into the
 * injector map under the fragment's class key. Each injection request for that fragment goes
 * through the factory to a new subcomponent.
 */
package com.taltelin.mobile.customerfeedback.wiring;

import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = CustomerServiceFeatureModule_ContributeAppFeedbackFragment.AppFeedbackFragmentSubcomponent.class)
public abstract class CustomerServiceFeatureModule_ContributeAppFeedbackFragment {
    private CustomerServiceFeatureModule_ContributeAppFeedbackFragment() {}

    /**
     * The ClassKey must name the exact fragment class, because the injector map is looked up by
     * the runtime class.
     */
    @Binds
    @ClassKey(AppFeedbackFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppFeedbackFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so the fragment can only receive bindings from the parent component.
     */
    @Subcomponent
    public interface AppFeedbackFragmentSubcomponent
            extends AndroidInjector<AppFeedbackFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppFeedbackFragment> {}
    }
}
